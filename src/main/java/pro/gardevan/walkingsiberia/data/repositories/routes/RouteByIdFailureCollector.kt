/*
 * Wraps each value it receives in a Result.Failure holding the same stored throwable and forwards
 * it downstream, one Failure per emission.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class RouteByIdFailureCollector<T>(
    private val collector: FlowCollector<Result.Failure<T>>,
    private val e: Throwable
) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        collector.emit(Result.Failure(throwable = e, data = value))
    }
}
