/*
 * Adapts a local route flow into a flow of errors: each route it emits goes to a
 * RouteByIdErrorCollector built from the downstream collector and the failed fetch result.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdErrorFlow(
    private val flow: Flow<Route>,
    private val fetchResult: Any?
) : Flow<Result.Error<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<Route>>) {
        flow.collect(
            RouteByIdErrorCollector(
                collector,
                fetchResult
            )
        )
    }
}
