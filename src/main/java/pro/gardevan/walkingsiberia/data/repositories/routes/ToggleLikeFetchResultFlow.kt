/*
 * Adapts a route flow into a Result.Error flow by collecting the upstream through
 * RouteByIdErrorCollector, which gets the downstream collector and the stored fetchResult on every
 * collection.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeFetchResultFlow(
    private val upstream: Flow<Route?>,
    private val fetchResult: Any?
) : Flow<Result.Error<Route?>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<Route?>>) {
        upstream.collect(RouteByIdErrorCollector<Route?>(collector, fetchResult))
    }
}
