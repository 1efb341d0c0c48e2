package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Passes each upstream value on, changed only by the Result.Success wrapper: one Success per local
 * emission.
 */
class RouteByIdSuccessCollector<T>(
    private val collector: FlowCollector<Result.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Result.Success(data = value))
    }
}
