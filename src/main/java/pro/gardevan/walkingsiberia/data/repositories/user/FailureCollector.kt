/*
 * Adapts a value collector so each value is forwarded as a failure result paired with the stored
 * throwable.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class FailureCollector<T>(
    private val collector: FlowCollector<Result.Failure<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Result.Failure(throwable, value))
    }
}
