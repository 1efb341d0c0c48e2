package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Emits one Result.Success for each upstream value, in the same order.
 */
internal class SuccessFlow<T> constructor(
    private val upstream: Flow<T>
) : Flow<Result.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<T>>) {
        return upstream.collect(SuccessCollector(collector))
    }
}
