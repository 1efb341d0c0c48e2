/*
 * Writes a debug log entry with the given exception and the result of a fresh remote user fetch.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import android.util.Log

internal suspend fun UserRepositoryImpl.logNetworkBoundError(
    exception: Throwable
) {
    Log.d(
        "networkBoundResource",
        "networkBoundResource: $exception ---- ${
            this.remoteDataSource.getUser()
        }"
    )
}
