/*
 * Logs the throwable at debug level with the result of a second remoteDataSource.getExperts()
 * call.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import android.util.Log

internal suspend fun ExpertsRepositoryImpl.logNetworkBoundError(e: Throwable) {
    Log.d(
        "networkBoundResource",
        "networkBoundResource: $e ---- ${remoteDataSource.getExperts()}"
    )
}
