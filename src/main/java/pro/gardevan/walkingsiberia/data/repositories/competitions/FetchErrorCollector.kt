package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

class FetchErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val fetchResult: Any?
) : FlowCollector<T> {
    /**
     * fetchResult must be an Error, or the cast throws on the first value. Each value from the
     * source becomes an Error with the server message, or a fixed fallback text when that message
     * is null.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            Result.Error(
                (fetchResult as Error).message ?: "Неизвестная серверная ошибка",
                value
            )
        )
    }
}
