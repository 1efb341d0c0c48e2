/*
 * Wraps each value a source flow emits in Result.Error, carrying the stored exception's message,
 * and passes it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

class ExceptionCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: Exception
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null exception message becomes an empty string.
        collector.emit(
            Result.Error(
                e.message ?: "",
                value
            )
        )
    }
}
