/*
 * Re-emits each route from the wrapped flow as a Result.Error carrying the IOException's message,
 * or an empty text when it has none, via RouteByIdErrorCollector.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdErrorWrapFlow(
    private val flow: Flow<Route>,
    private val e: IOException
):Flow<Result.Error<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<Route>>) {
        flow.collect(RouteByIdErrorCollector(collector,e))
    }
}
