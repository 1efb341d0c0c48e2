package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class RouteByIdSuccessCollector<T>( private val collector: FlowCollector<Result.Success<T>>) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // One Success per local emission.
        collector.emit(Result.Success(data = value))
    }
}
