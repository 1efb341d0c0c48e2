/*
 * Re-emits each route of the wrapped local flow as a Result.Error through
 * RouteByIdExceptionCollector, so the caller still gets cached data alongside the exception's
 * message; nothing runs until collected.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdExceptionFlow(
    private val flow: Flow<Route>,
    private val e: Exception
) : Flow<Result.Error<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<Route>>) {
        flow.collect(
            RouteByIdExceptionCollector(
                collector,
                e
            )
        )
    }
}
