package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Re-emits each item from the source flow as Result.Success, in order, only once collected.
 */
internal class SuccessResultFlow<T>(
    private val flow: Flow<T>
) : Flow<Result.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<T>>) {
        flow.collect(SuccessResultCollector(collector))
    }
}
