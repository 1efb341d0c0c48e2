/*
 * Presents an upstream flow as a flow of Result.Error values, each one tagged with the message of
 * a single IOException.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class IoExceptionResultFlow<T>(
    private val flow: Flow<T>,
    private val e: IOException,
) : Flow<Result.Error<T>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        // Upstream items pass through IoExceptionResultCollector, which builds each error with
        // that exception's message.
        flow.collect(IoExceptionResultCollector(collector, e))
    }
}
