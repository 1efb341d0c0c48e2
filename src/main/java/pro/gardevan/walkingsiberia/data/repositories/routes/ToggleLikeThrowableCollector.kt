/*
 * For each route received, emits a Result.Failure that keeps the whole stored Throwable next to
 * that route, instead of reducing it to a message string.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

public class ToggleLikeThrowableCollector<out T>(
    private val collector: FlowCollector<Result.Failure<Route?>>,
    private val throwable: Throwable
) : FlowCollector<Route?> {

    override suspend fun emit(value: Route?) {
        collector.emit(Result.Failure(throwable, value))
    }
}
