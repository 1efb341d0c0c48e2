/*
 * Adapts a value collector so each value is forwarded as an error result carrying the
 * IOException's message.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class ErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val exception: IOException
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null message becomes an empty string.
        collector.emit(Result.Error(exception.message ?: "", value))
    }
}
