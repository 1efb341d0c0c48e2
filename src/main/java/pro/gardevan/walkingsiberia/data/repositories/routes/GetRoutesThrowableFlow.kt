/*
 * Builds a flow that mirrors a routes flow as Result.Failure values, using
 * getRoutesFailureCollector for the wrapping; collectRoutesNetworkBound uses it for throwables
 * that are not Exceptions.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

/**
 * Wraps every routes list of [flow] into [Result.Failure] carrying [throwable].
 */
fun getRoutesThrowableFlow(flow: Flow<List<Route>>, throwable: Throwable): Flow<Result.Failure<List<Route>>> {
    return object : Flow<Result.Failure<List<Route>>> {
        override suspend fun collect(collector: FlowCollector<Result.Failure<List<Route>>>) {
            // Each list from the source, however many arrive, is paired with the same throwable.
            flow.collect(getRoutesFailureCollector(collector, throwable))
        }
    }
}
