/*
 * Fetches the user remotely and, on success, replaces the stored copy. It then emits the local
 * user stream, with each value wrapped according to how the fetch went. Every branch wraps a fresh
 * local getUser flow, so later local changes still come through.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.profile.User

// Refreshes the cached user from the network and emits the local user flow wrapped in a result.
suspend fun FlowCollector<Result<User>>.emitNetworkBoundUser(
    repository: UserRepositoryImpl
) {
    repository.localDataSource.getUser().firstOrNull()
    emitAll(
        try {
            // Only fetching and storing are guarded here; failures raised later, while emitAll
            // collects the chosen flow, are not caught by these handlers.
            val remoteUser = repository.remoteDataSource.getUser()
            if (remoteUser is Error) {
                GetUserErrorMapFlow(
                    upstream = repository.localDataSource.getUser(),
                    fetchResult = remoteUser
                )

            } else {
                    // Delete runs before add, so the store holds only the remote user by the time
                    // the success flow starts reading it.
                    repository.localDataSource.deleteUser()
                    repository.localDataSource.addUser(remoteUser)
                GetUserSuccessMapFlow(
                    upstream = repository.localDataSource.getUser(),
                )
            }
        } catch (exception: Exception) {
            GetUserExceptionMapFlow(
                upstream = repository.localDataSource.getUser(),
                exception = exception
            )
        } catch (throwable: Throwable) {
            FailureFlow(source = repository.localDataSource.getUser(), throwable = throwable)
        }
    )
}
