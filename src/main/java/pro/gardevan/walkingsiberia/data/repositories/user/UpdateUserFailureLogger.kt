package pro.gardevan.walkingsiberia.data.repositories.user

import android.util.Log

import pro.gardevan.walkingsiberia.domain.entities.profile.User

/**
 * Logs the failed update together with the user it was for.
 */
suspend fun UserRepositoryImpl.logUpdateUserFailure(
    throwable: Throwable,
    user: User
) {
    // The logged value is the user whose update failed.
    Log.d("networkBoundResource", "networkBoundResource: $throwable ---- $user")
}
