package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

internal class FetchErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val fetchResult: Any?
) : FlowCollector<T> {
    /**
     * fetchResult must be an Error, or the cast throws on the first value. A null message falls
     * back to a fixed default text.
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
