/*
 * Adapts a route flow into a Result.Error flow: each collect runs the upstream through
 * ToggleLikeExceptionCollector, which wraps every route with the same stored exception's message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeExceptionFlow(
    private val upstream: Flow<Route?>,
    private val e: Exception
) : Flow<Result.Error<Route?>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<Route?>>) {
        upstream.collect(ToggleLikeExceptionCollector<Route?>(collector, e))
    }
}
