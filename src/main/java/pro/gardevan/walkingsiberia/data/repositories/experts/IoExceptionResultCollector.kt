/*
 * Wraps each received value in a Result.Error that carries an IOException's message, then forwards
 * it to the downstream collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class IoExceptionResultCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: IOException,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The Elvis operator supplies an empty string when the IOException has no message.
        collector.emit(Result.Error(e.message ?: "", value))
    }
}
