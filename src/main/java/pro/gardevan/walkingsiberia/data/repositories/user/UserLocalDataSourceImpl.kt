package pro.gardevan.walkingsiberia.data.repositories.user

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.db.UserDao
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toEntity
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class UserLocalDataSourceImpl @Inject constructor(
    private val userDao: UserDao,
    private val appDatabase: SiberiaDatabase
) :
    UserLocalDataSource {
    override fun getUser(): Flow<User> {
        // The log line runs once per value the DAO flow emits; an empty table maps to no user, which
        // mapNotNull drops.
        return userDao.getUser().mapNotNull {
            Log.d("UserLocalDataSourceImpl", "getUser: $it")
            it.toDomain()
        }
    }

    override suspend fun addUser(user: User) {
        Log.d("UserLocalDataSource", "addUser: $user")
        userDao.insertUser(user.toEntity())
    }

    override suspend fun updateUser(user: User) {
        userDao.updateUser(user.toEntity())
    }

    override suspend fun deleteUser() {
        userDao.deleteUser()
    }

    override suspend fun clearAllTables() {
        // Wipes every table of SiberiaDatabase, not only the user's. Room refuses this call on the
        // main thread, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            appDatabase.clearAllTables()
        }
    }
}
