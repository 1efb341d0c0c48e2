/*
 * Declares a typed key-value store contract. Reads return Flows of nullable values, writes
 * suspend, and clearPreferences wipes the stored entries.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

interface DatastoreRepository {

    fun getString(key: String): Flow<String?>

    suspend fun putString(key: String, value: String)

    fun getBoolean(key: String): Flow<Boolean?>

    suspend fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String): Flow<Int?>

    suspend fun putInt(key: String, value: Int)

    suspend fun clearPreferences()
}
