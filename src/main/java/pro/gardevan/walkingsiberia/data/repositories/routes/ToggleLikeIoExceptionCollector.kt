/*
 * For each route received, emits a Result.Error that holds that route and the stored IOException's
 * message, using an empty string when the exception has no message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeIoExceptionCollector<out T>(
    private val collector: FlowCollector<Result.Error<Route?>>,
    private val e: IOException
) : FlowCollector<Route?> {

    override suspend fun emit(value: Route?) {
        collector.emit(Result.Error(e.message ?: "", value))
    }
}
