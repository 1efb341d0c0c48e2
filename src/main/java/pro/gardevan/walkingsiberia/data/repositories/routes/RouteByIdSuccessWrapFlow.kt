/*
 * Presents a local route flow as Result.Success values: collecting it collects the wrapped flow
 * through RouteByIdSuccessCollector, one Success per route emitted upstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdSuccessWrapFlow(
    private val flow: Flow<Route>
)  : Flow<Result.Success<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Route>>) {
        flow.collect(RouteByIdSuccessCollector(collector))
    }
}
