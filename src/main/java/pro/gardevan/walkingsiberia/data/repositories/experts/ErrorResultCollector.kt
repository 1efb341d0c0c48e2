package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

/**
 * Wraps each value in Result.Error with the fetch error's message; the I/O case is handled by
 * IoExceptionResultCollector.
 */
internal class ErrorResultCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val fetchResult: Error,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null message falls back to a fixed default text, so the error message is never null.
        collector.emit(
            Result.Error(
                fetchResult.message ?: "Неизвестная серверная ошибка",
                value,
            ),
        )
    }
}
