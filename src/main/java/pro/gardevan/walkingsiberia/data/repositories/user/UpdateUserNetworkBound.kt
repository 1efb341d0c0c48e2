/*
 * Sends a user update to the remote source and streams the outcome to the collector. Every branch
 * emits the user read from the local source.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.profile.User

suspend fun UserRepositoryImpl.updateUserNetworkBound(
    collector: FlowCollector<Result<User>>,
    user: User
) {
    // The cached user is read once before the remote update; its value is not used.
    localDataSource.getUser().firstOrNull()

    try {
        val remoteData = remoteDataSource.updateUser(user)

        // An Error reply goes to GetUserErrorMapFlow together with the local user stream, and the
        // cache is left untouched.
        if (remoteData is Error) {
            collector.emitAll(GetUserErrorMapFlow(localDataSource.getUser(), remoteData))
        } else {
            // Deleting before adding replaces the cached user with the one the remote source
            // returned.
            localDataSource.deleteUser()
            localDataSource.addUser(remoteData as User)

            collector.emitAll(UpdateUserSuccessFlow(localDataSource.getUser()))
        }
    } catch (e: Exception) {
        // Both catch branches emit the local user as a failure that carries the caught error.
        collector.emitAll(UpdateUserFailureFlow(localDataSource.getUser(), e))
    } catch (throwable: Throwable) {
        collector.emitAll(UpdateUserFailureFlow(localDataSource.getUser(), throwable))
    }
}
