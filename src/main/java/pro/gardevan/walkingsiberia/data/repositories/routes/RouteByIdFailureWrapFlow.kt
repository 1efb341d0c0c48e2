/*
 * Adapts a flow of routes into a flow of Result.Failure: collecting it collects the wrapped flow
 * through RouteByIdFailureCollector, pairing every route with the stored throwable.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdFailureWrapFlow(
    private val flow: Flow<Route>,
    private val e: Throwable
)  : Flow<Result.Failure<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Failure<Route>>) {
        flow.collect(RouteByIdFailureCollector(collector,e))
    }
}
