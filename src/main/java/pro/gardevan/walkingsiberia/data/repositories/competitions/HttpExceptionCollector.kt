/*
 * Turns each value from a source flow into Result.Error whose message is the HTTP response's
 * status message, then sends it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import retrofit2.HttpException

class HttpExceptionCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: HttpException
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Retrofit's message() returns the HTTP reason phrase as a non-null String, so no fallback
        // is needed.
        collector.emit(
            Result.Error(
                e.message(),
                value
            )
        )
    }
}
