/*
 * Wraps each incoming value in Result.Success and forwards it downstream in the same order.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

class SuccessCollector<T>(
    private val collector: FlowCollector<Result.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // emit suspends until downstream accepts the value, so backpressure passes straight
        // through.
        collector.emit(Result.Success(value))
    }
}
