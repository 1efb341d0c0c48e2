/*
 * Writes a debug log line for a routes network failure, pairing the throwable with the result of a
 * new remote routes request for the same city.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

suspend fun logRoutesNetworkError(
    collector: FlowCollector<Result<List<Route>>>,
    repositoryImpl: RoutesRepositoryImpl,
    cityId: Int,
    e: Throwable
) {
    // The message string makes the remote getRoutes call itself, so the line is logged only after
    // that call returns.
    Log.d(
        "networkBoundResource",
        "networkBoundResource: $e ---- ${repositoryImpl.remoteDataSource.getRoutes(cityId)}"
    )
}
