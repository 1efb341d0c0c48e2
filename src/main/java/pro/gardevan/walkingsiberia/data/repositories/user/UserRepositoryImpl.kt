/*
 * Serves user data by passing list paging, token, photo and table-clearing calls to one data
 * source each. getUser and updateUser call the server, store a fetched user locally, then stream
 * the stored user, wrapped as a success or error result by the map flow adapters.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import androidx.paging.PagingData
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository
import retrofit2.HttpException

@Singleton
class UserRepositoryImpl @Inject constructor(
    internal val remoteDataSource: UserRemoteDataSource,
    internal val localDataSource: UserLocalDataSource,
) : UserRepository {

    override fun getUsers(filter: String, search: String): Flow<PagingData<User>> =
        remoteDataSource.getUsers(filter, search)

    override suspend fun sendNotificationToken(notificationTokenParam: NotificationTokenParam) =
        remoteDataSource.sendNotificationToken(notificationTokenParam)

    override suspend fun uploadPhoto(file: File) = remoteDataSource.uploadPhoto(file)

    override suspend fun deletePhoto() = remoteDataSource.deletePhoto()

    override suspend fun clearAllTables() {
        localDataSource.clearAllTables()
    }

    // The cached user is emitted wrapped with the outcome of the network fetch
    override fun getUser(): Flow<Result<User>> = flow {
        // Exceptions that escape this block, such as ones thrown while reading local data in the
        // handlers below, reach the catch operator after the builder, which re-reads the cached
        // user as error results; flowOn runs the whole chain on the IO dispatcher.
        try {
            // The remote source returns either an Error or a user, so the value is typed Any and
            // checked; any other type fails the cast and lands in the Exception branch.
            val fetchResult: Any = remoteDataSource.getUser()
            if (fetchResult is Error) {
                emitAll(GetUserErrorMapFlow(localDataSource.getUser(), fetchResult))
            } else {
                // The fetched user is stored before reading starts, so the local stream reflects
                // the server copy.
                localDataSource.addUser(fetchResult as User)
                emitAll(GetUserSuccessMapFlow(localDataSource.getUser()))
            }
        } catch (e: HttpException) {
            // HttpException is caught before the general case so that its HTTP status message is
            // used.
            emitAll(GetUserHttpMapFlow(localDataSource.getUser(), e))
        } catch (e: Exception) {
            emitAll(GetUserExceptionMapFlow(localDataSource.getUser(), e))
        }
    }.catch { e ->
        emitAll(localDataSource.getUser().map { Result.Error(data = it, errorMessage = e.message ?: "") })
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same path as getUser, but the remote call sends the edited user; the server's
     * reply, not the passed-in user, is what gets stored and streamed.
     */
    override fun updateUser(user: User): Flow<Result<User>> = flow {
        try {
            val fetchResult: Any = remoteDataSource.updateUser(user)
            if (fetchResult is Error) {
                emitAll(GetUserErrorMapFlow(localDataSource.getUser(), fetchResult))
            } else {
                localDataSource.addUser(fetchResult as User)
                emitAll(GetUserSuccessMapFlow(localDataSource.getUser()))
            }
        } catch (e: HttpException) {
            emitAll(GetUserHttpMapFlow(localDataSource.getUser(), e))
        } catch (e: Exception) {
            emitAll(GetUserExceptionMapFlow(localDataSource.getUser(), e))
        }
    }.catch { e ->
        emitAll(localDataSource.getUser().map { Result.Error(data = it, errorMessage = e.message ?: "") })
    }.flowOn(Dispatchers.IO)
}
