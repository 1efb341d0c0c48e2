/*
 * Turns each route list, or null, from a source flow into an error result that keeps the data and
 * takes its message from the stored fetch result, falling back to fixed text when it has none.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class ErrorFromFetchFlow(
    private val source: Flow<List<Route>?>,
    private val fetchResult: Any?
) : Flow<Result.Error<List<Route>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Route>>>) {
        source.collect(
            ErrorFromFetchCollector(
                collector = collector,
                fetchResult = fetchResult
            )
        )
    }
}
