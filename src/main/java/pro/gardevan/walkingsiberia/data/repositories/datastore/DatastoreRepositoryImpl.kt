/*
 * Keeps string, boolean and int settings by key in a single preferences file named settings. Each
 * getter maps the DataStore's data flow to the value under a typed key, so a collector gets the
 * current value first and then each later change, or null while the key is absent. Each setter is
 * a suspending edit that writes one key, and clearing removes all keys, after which every getter
 * emits null.
 */
package pro.gardevan.walkingsiberia.data.repositories.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

/**
 * Declared at top level so every instance of the class reads and writes the one DataStore this
 * delegate keeps for the file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Keeps the app's settings in one preferences DataStore; a key that was never written reads as null.
 */
class DatastoreRepositoryImpl(context: Context) : DatastoreRepository {

    private val dataStore = context.dataStore

    override fun getString(key: String): Flow<String?> =
        dataStore.data.map { it[stringPreferencesKey(key)] }

    override suspend fun putString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    override fun getBoolean(key: String): Flow<Boolean?> =
        dataStore.data.map { it[booleanPreferencesKey(key)] }

    override suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    override fun getInt(key: String): Flow<Int?> =
        dataStore.data.map { it[intPreferencesKey(key)] }

    override suspend fun putInt(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    override suspend fun clearPreferences() {
        dataStore.edit { it.clear() }
    }
}
