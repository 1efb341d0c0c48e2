/*
 * Adapts a route flow into a Result.Error flow for an I/O failure: each collect runs the upstream
 * through ToggleLikeIoExceptionCollector, which pairs every route with the same IOException's
 * message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeIoExceptionFlow(
    private val upstream: Flow<Route?>,
    private val e: IOException
) : Flow<Result.Error<Route?>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<Route?>>) {
        upstream.collect(ToggleLikeIoExceptionCollector<Route?>(collector, e))
    }
}
