/*
 * Hands each route of the wrapped local flow to a RouteByIdSuccessCollector that writes to the
 * downstream collector of Result.Success values.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdSuccessFlow(
    private val flow: Flow<Route>,
) : Flow<Result.Success<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Route>>) {
        flow.collect(RouteByIdSuccessCollector(collector))
    }
}
