/*
 * Declares the domain contract for user data: loading and updating the user, a filtered paged user
 * list, uploading and deleting a photo, sending a notification token, and clearing all tables.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import androidx.paging.PagingData

import java.io.File

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User

interface UserRepository {

    suspend fun clearAllTables()

    fun getUser(): Flow<Result<User>>

    fun getUsers(filter: String, search: String): Flow<PagingData<User>>

    /**
     * Emits a User rather than Success.
     */
    fun updateUser(user: User): Flow<Result<User>>

    suspend fun uploadPhoto(file: File): Flow<Result<Success>>

    suspend fun deletePhoto(): Flow<Result<Success>>

    suspend fun sendNotificationToken(notificationTokenParam: NotificationTokenParam): Flow<Result<Success>>
}
