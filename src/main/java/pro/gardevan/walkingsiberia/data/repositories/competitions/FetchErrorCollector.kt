package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

class FetchErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val fetchResult: Error
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value from the source becomes an Error with the server message, or a fixed fallback
        // text when that message is null.
        collector.emit(
            Result.Error(
                fetchResult.message ?: "Неизвестная серверная ошибка",
                value
            )
        )

    }
}
