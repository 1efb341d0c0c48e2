package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Re-emits each source item as Result.Success, one for one, only once collected.
 */
internal class SuccessResultFlow<T>(private val flow: Flow<T>) : Flow<Result.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<T>>) {
        flow.collect(SuccessResultCollector(collector))
    }
}
