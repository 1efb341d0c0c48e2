/*
 * Writes a debug log line with the throwable and the result of a second remote getRouteById call
 * for the same id; nothing is emitted to the collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdFailureLogger(
    private val repository: RoutesRepositoryImpl,
    private val id: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Route>>, e: Throwable) {
        Log.d("networkBoundResource", "networkBoundResource: $e ---- ${repository.remoteDataSource.getRouteById(id)}")
    }
}
