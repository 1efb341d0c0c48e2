/*
 * Turns a route flow into a flow of successes: each collection collects the source through a
 * wrapping collector, so every emitted route arrives downstream as Result.Success, in order.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class ToggleLikeResultFlow(
    private val source: Flow<Route>,
) : Flow<Result.Success<Route>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Route>>) {
        val collectorWrapper = ToggleLikeResultCollector(collector)
        source.collect(collectorWrapper)
    }
}
