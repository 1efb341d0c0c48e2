/*
 * Contract for the server side of user data: a paged user list, fetching and updating one user,
 * uploading and deleting a photo, and sending a notification token.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import androidx.paging.PagingData
import java.io.File
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User

interface UserRemoteDataSource {

    /**
     * Results come as Paging data, loaded page by page while the Flow is collected and narrowed by
     * filter and search.
     */
    fun getUsers(
        filter: String,
        search:String,
    ): Flow<PagingData<User>>

    suspend fun getUser(): User

    suspend fun updateUser(user: User): StoredType

    /**
     * getUser and updateUser return their values directly, while the photo and token calls report
     * their outcome as a Flow of Result.
     */
    suspend fun uploadPhoto(file: File): Flow<Result<Success>>

    suspend fun deletePhoto(): Flow<Result<Success>>

    suspend fun sendNotificationToken(notificationTokenParam: NotificationTokenParam): Flow<Result<Success>>
}
