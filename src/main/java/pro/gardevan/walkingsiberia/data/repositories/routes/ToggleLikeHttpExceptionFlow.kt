/*
 * Adapts a route flow into a Result.Error flow for an HTTP failure: each collect runs the upstream
 * through ToggleLikeHttpExceptionCollector, so every route is paired with the same HttpException's
 * status message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import retrofit2.HttpException

public class ToggleLikeHttpExceptionFlow(
    private val upstream: Flow<Route?>,
    private val e: HttpException
) : Flow<Result.Error<Route?>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<Route?>>) {
        upstream.collect(ToggleLikeHttpExceptionCollector<Route?>(collector, e))
    }
}
