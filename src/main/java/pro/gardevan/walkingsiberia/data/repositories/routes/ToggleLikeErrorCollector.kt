/*
 * Builds a collector that turns each routes list into Result.Error, taking the message from a
 * fetch result that must be an Error instance.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

fun toggleLikeErrorCollector(
    collector: FlowCollector<Result.Error<List<Route>>>,
    fetchResult: Any?
): FlowCollector<List<Route>> {
    return object : FlowCollector<List<Route>> {
        override suspend fun emit(value: List<Route>) {
            collector.emit(
                Result.Error(
                    (fetchResult as Error).message ?: "Неизвестная серверная ошибка",
                    value
                )
            )
        }
    }
}
