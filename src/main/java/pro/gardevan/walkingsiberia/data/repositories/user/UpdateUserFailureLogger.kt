package pro.gardevan.walkingsiberia.data.repositories.user

import android.util.Log

import pro.gardevan.walkingsiberia.domain.entities.profile.User

/**
 * Logging triggers a second remote update; its result appears in the message.
 */
suspend fun UserRepositoryImpl.logUpdateUserFailure(
    throwable: Throwable,
    user: User
) {
    // The logged value comes from repeating the remote update.
    Log.d("networkBoundResource", "networkBoundResource: $throwable ---- ${remoteDataSource.updateUser(user)}")
}
