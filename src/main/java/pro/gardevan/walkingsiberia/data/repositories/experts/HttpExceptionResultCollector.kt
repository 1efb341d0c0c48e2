/*
 * Wraps each received value in a Result.Error that carries the message of a Retrofit
 * HttpException, then forwards it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

import retrofit2.HttpException

internal class HttpExceptionResultCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: HttpException,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // message() is the HTTP response's status message, not Throwable.message.
        collector.emit(Result.Error(e.message(), value))
    }
}
