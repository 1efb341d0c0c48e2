package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

internal class SuccessResultCollector<T>(
    private val collector: FlowCollector<Result.Success<T>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Suspends until the downstream collector has handled the wrapped value.
        collector.emit(Result.Success(value))
    }
}
