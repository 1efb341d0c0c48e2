/*
 * Forwards each received value downstream as Result.Failure, pairing it with the one throwable
 * fixed at construction.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class FailureResultCollector<T>(
    private val collector: FlowCollector<Result.Failure<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Result.Failure(throwable, value))
    }
}
