/*
 * Turns a flow of routes lists into a flow of Result.Success values, relying on
 * getRoutesSuccessCollector to do the wrapping.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

fun getRoutesSuccessFlow(flow: Flow<List<Route>>): Flow<Result.Success<List<Route>>> {
    return object : Flow<Result.Success<List<Route>>> {
        override suspend fun collect(collector: FlowCollector<Result.Success<List<Route>>>) {
            // The source flow is collected only when this flow is collected, once for each collect
            // call.
            flow.collect(getRoutesSuccessCollector(collector))
        }
    }
}
