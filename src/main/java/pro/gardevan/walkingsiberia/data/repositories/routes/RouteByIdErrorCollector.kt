package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class RouteByIdErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: IOException
) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // A null exception message becomes an empty string.
        collector.emit(Result.Error(e.message ?: "", value))
    }

}
