/*
 * Wraps a source flow of route lists so that collecting it yields one error result per source
 * value, each built from the same exception by ExceptionErrorCollector.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class ExceptionErrorFlow(
    private val source: Flow<List<Route>?>,
    private val e: Exception
) : Flow<Result.Error<List<Route>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Route>>>) {
        source.collect(ExceptionErrorCollector(collector = collector, e = e))
    }
}
