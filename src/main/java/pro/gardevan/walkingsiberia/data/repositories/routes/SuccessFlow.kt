/*
 * Maps a source flow of route lists to success results by collecting it through SuccessCollector;
 * unlike the error flows, its source type does not allow null lists.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class SuccessFlow(private val source: Flow<List<Route>>) :
    Flow<Result.Success<List<Route>>> {
    override suspend fun collect(
        collector: FlowCollector<Result.Success<List<Route>>>
    ) {
        source.collect(SuccessCollector(collector))
    }
}
