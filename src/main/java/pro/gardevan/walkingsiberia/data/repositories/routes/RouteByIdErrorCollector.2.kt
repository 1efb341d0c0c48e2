package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

/**
 * Tags each value as Result.Error with the server message; fetchResult must be an Error or emit
 * throws.
 */
class RouteByIdErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val fetchResult: Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            Result.Error(
                (fetchResult as Error).message ?: "Неизвестная серверная ошибка",
                value
            )
        )
    }
}
