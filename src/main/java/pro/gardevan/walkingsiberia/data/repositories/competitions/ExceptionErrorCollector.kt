/*
 * Passes on each upstream value wrapped as a Result.Error that carries the exception's message, or
 * an empty string when the message is null.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

internal class ExceptionErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: Exception
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(Result.Error(e.message ?: "", value))
    }
}
