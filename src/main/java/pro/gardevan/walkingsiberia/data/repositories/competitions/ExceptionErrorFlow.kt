/*
 * Turns a flow into a flow of Result.Error values by collecting upstream through
 * ExceptionErrorCollector. Each value is tagged with the same stored exception's message.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

internal class ExceptionErrorFlow<T> constructor(
    private val upstream: Flow<T>,
    private val e: Exception
) : Flow<Result.Error<T>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        return upstream.collect(ExceptionErrorCollector(collector, e))
    }
}
