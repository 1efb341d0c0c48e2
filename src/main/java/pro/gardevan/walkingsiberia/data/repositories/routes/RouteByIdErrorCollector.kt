package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

/**
 * Tags each value as Result.Error, with the server message of a failed fetch or with the message
 * of an IOException.
 */
class RouteByIdErrorCollector<T> private constructor(
    private val collector: FlowCollector<Result.Error<T>>,
    private val message: () -> String
) : FlowCollector<T> {

    /**
     * fetchResult must be an Error or emit throws; a null server message becomes a fixed text.
     */
    constructor(collector: FlowCollector<Result.Error<T>>, fetchResult: Any?) :
        this(collector, { (fetchResult as Error).message ?: "Неизвестная серверная ошибка" })

    /**
     * A null exception message becomes an empty string.
     */
    constructor(collector: FlowCollector<Result.Error<T>>, e: IOException) :
        this(collector, { e.message ?: "" })

    override suspend fun emit(value: T) {
        collector.emit(Result.Error(message(), value))
    }
}
