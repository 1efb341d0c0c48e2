/*
 * Adapts a route flow into a Result.Failure flow: each collect runs the upstream through
 * ToggleLikeThrowableCollector, so every route is paired with the same Throwable object, not just
 * its message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeThrowableFlow(
    private val upstream: Flow<Route?>,
    private val throwable: Throwable
) : Flow<Result.Failure<Route?>> {

    override suspend fun collect(collector: FlowCollector<Result.Failure<Route?>>) {
        upstream.collect(ToggleLikeThrowableCollector<Route?>(collector, throwable))
    }
}
