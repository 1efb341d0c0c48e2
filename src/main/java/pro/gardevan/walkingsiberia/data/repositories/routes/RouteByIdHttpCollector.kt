/*
 * Forwards each value as a Result.Error paired with the HTTP exception's message(), which in
 * Retrofit is the response status message rather than Throwable.message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

import retrofit2.HttpException

class RouteByIdHttpCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: HttpException
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            Result.Error(
                e.message(),
                value
            )
        )
    }
}
