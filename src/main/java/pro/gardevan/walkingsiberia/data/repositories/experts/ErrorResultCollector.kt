package pro.gardevan.walkingsiberia.data.repositories.experts

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Wraps each value in Result.Error; a null exception message becomes an empty string.
 */
internal class ErrorResultCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: IOException
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Result.Error(e.message.orEmpty(), value))
    }
}
