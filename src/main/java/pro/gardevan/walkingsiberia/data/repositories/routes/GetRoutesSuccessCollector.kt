/*
 * Adapts a Result.Success collector into one that accepts plain routes lists, wrapping each list
 * in Result.Success as it arrives.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

fun getRoutesSuccessCollector(collector: FlowCollector<Result.Success<List<Route>>>): FlowCollector<List<Route>> {
    return object : FlowCollector<List<Route>> {
        override suspend fun emit(value: List<Route>) {
            // One input emission gives exactly one output emission, with no filtering or
            // buffering.
            collector.emit(Result.Success(value))
        }

    }
}
