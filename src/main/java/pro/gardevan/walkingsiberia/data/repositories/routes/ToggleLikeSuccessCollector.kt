/*
 * Wraps each route it receives, including null, in Result.Success and emits it to the downstream
 * collector, with no error information attached.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeSuccessCollector<out T>(
    private val collector: FlowCollector<Result.Success<Route?>>
) : FlowCollector<Route?> {

    override suspend fun emit(value: Route?) {
        collector.emit(Result.Success(value))
    }
}
