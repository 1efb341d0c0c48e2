/*
 * Wraps each non-null route list in a success result and hands it to the downstream collector, one
 * result per emitted list.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class SuccessCollector(
    private val collector: FlowCollector<Result.Success<List<Route>>>
) : FlowCollector<List<Route>> {
    override suspend fun emit(value: List<Route>) {
        collector.emit(Result.Success(value))
    }
}
