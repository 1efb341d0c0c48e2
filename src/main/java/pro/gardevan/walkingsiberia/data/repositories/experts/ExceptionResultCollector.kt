/*
 * Turns each value it receives into a Result.Error that carries the stored exception's message,
 * then passes it to the downstream collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class ExceptionResultCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: Exception,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null exception message becomes an empty string.
        collector.emit(Result.Error(e.message.orEmpty(), value))
    }
}
