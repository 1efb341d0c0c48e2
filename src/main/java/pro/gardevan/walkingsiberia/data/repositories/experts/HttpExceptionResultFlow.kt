/*
 * Presents an upstream flow as a flow of Result.Error values, each one labelled with the status
 * message of one HttpException.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

import retrofit2.HttpException

internal class HttpExceptionResultFlow<T>(
    private val flow: Flow<T>,
    private val e: HttpException,
) : Flow<Result.Error<T>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        // Upstream items are routed through HttpExceptionResultCollector, which builds each error
        // from the HTTP status message.
        flow.collect(HttpExceptionResultCollector(collector, e))
    }
}
