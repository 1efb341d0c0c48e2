/*
 * Presents an upstream flow as a flow of Result.Error values, each one tagged with the message of
 * a single fixed exception.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class ExceptionResultFlow<T>(
    private val flow: Flow<T>,
    private val e: Exception,
) : Flow<Result.Error<T>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        // Upstream items pass through an ExceptionResultCollector, which does the wrapping for
        // each one.
        flow.collect(ExceptionResultCollector(collector, e))
    }
}
