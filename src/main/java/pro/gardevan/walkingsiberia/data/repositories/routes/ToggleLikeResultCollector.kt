/*
 * Adapts a downstream collector of successes so that each plain value it receives is emitted
 * wrapped in Result.Success.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

class ToggleLikeResultCollector<T>(
    private val downstream: FlowCollector<Result.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit(value = Result.Success(value))
    }
}
