/*
 * Adapts a Result.Failure collector into one that takes plain routes lists, wrapping each list
 * with the same captured throwable.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

fun getRoutesFailureCollector(
    collector: FlowCollector<Result.Failure<List<Route>>>,
    throwable: Throwable
): FlowCollector<List<Route>> {
    return object : FlowCollector<List<Route>> {
        override suspend fun emit(value: List<Route>) {
            // The throwable is captured once, so every list emitted here carries it.
            collector.emit(Result.Failure(throwable, value))
        }
    }
}
