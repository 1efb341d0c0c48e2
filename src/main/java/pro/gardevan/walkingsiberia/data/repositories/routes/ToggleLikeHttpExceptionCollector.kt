/*
 * For each route received, emits a Result.Error that holds that route and the HTTP status message
 * returned by Retrofit's HttpException.message(), rather than the Throwable message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import retrofit2.HttpException

public class ToggleLikeHttpExceptionCollector<out T>(
    private val collector: FlowCollector<Result.Error<Route?>>,
    private val e: HttpException
) : FlowCollector<Route?> {

    override suspend fun emit(value: Route?) {
        collector.emit(Result.Error(e.message(), value))
    }
}
