package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Maps each upstream value to Result.Success, in the same order. An empty source flow produces no
 * Success at all.
 */
class SuccessFlow<T>(
    private val upstream: Flow<T>
) : Flow<Result.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<T>>) {
        upstream.collect(SuccessCollector(collector))
    }
}
