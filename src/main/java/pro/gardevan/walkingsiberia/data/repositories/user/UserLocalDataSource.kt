/*
 * Contract for the on-device store of one user: a Flow to observe it, plus suspend calls to change
 * or wipe it.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.profile.User

interface UserLocalDataSource {
    fun getUser(): Flow<User>
    suspend fun addUser(user: User)
    suspend fun updateUser(user: User)
    suspend fun deleteUser()
    suspend fun clearAllTables()
}
