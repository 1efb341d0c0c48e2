/*
 * Turns each value it receives into a Result.Error holding that value and the exception's message,
 * or an empty string when the message is null.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class RouteByIdExceptionCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: Exception
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            Result.Error(
                e.message ?: "",
                value
            )
        )
    }
}
