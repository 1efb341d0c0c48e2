/*
 * Adapts a route flow into a Result.Success flow: each collect runs the upstream through
 * ToggleLikeSuccessCollector, so every emitted route, null or not, arrives wrapped as a success.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeSuccessFlow(
    private val upstream: Flow<Route?>
) : Flow<Result.Success<Route?>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<Route?>>) {
        upstream.collect(ToggleLikeSuccessCollector<Route?>(collector))
    }
}
