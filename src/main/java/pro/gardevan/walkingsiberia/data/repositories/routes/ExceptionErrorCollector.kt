/*
 * Adapts a downstream error collector so each route list, or null, is sent on as an error result
 * paired with the held exception's message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class ExceptionErrorCollector(
    private val collector: FlowCollector<Result.Error<List<Route>>>,
    private val e: Exception
) : FlowCollector<List<Route>?> {
    override suspend fun emit(value: List<Route>?) {
        collector.emit(
            Result.Error(
                errorMessage = e.message.orEmpty(),
                data = value
            )
        )
    }
}
