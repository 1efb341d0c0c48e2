/*
 * Forwards each received value downstream wrapped in Result.Success, one result per value, with no
 * filtering or transformation.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class SuccessResultCollector<T>(
    private val collector: FlowCollector<Result.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Result.Success(value))
    }
}
