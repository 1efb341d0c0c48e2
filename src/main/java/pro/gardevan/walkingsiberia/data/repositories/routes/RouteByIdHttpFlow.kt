/*
 * Lets getRouteById report an HTTP failure without losing cached data: every route from the
 * wrapped flow passes through RouteByIdHttpCollector, becoming a Result.Error with the exception's
 * status message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

import retrofit2.HttpException

class RouteByIdHttpFlow(
    private val flow: Flow<Route>,
    private val e: HttpException,
) : Flow<Result.Error<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<Route>>) {
        flow.collect(
            RouteByIdHttpCollector(
                collector,
                e,
            ),
        )
    }
}
