/*
 * Adapts a value collector so each value is forwarded unchanged inside a success result.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class SuccessCollector<T>(
    private val collector: FlowCollector<Result.Success<T>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Result.Success(value))
    }
}
