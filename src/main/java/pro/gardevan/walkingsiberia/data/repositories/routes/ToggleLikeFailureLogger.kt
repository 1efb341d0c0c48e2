/*
 * Reacts to a failed like toggle by writing the exception and the route id to the Android debug
 * log under one tag; nothing is emitted to the collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class ToggleLikeFailureLogger(
    private val repository: RoutesRepositoryImpl,
    private val id: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Route>>, e: Throwable) {
        Log.d("networkBoundResource", "networkBoundResource: $e ---- $id")
    }
}
