/*
 * Forwards each route list, or null, downstream as an error result carrying the held I/O
 * exception's message, with a null message turned into an empty string.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class IoErrorCollector(
    private val collector: FlowCollector<Result.Error<List<Route>>>,
    private val e: IOException
) : FlowCollector<List<Route>?> {
    override suspend fun emit(value: List<Route>?) {
        collector.emit(Result.Error(errorMessage = e.message.orEmpty(), data = value))
    }
}
