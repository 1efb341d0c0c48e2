package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Re-emits each value from upstream as Result.Error with the fetch error's message. If upstream
 * emits nothing, no Error reaches the collector.
 */
class FetchErrorFlow<T>(
    private val upstream: Flow<T>,
    private val fetchResult: Any?
) : Flow<Result.Error<T>> {
    /**
     * Each collect re-collects upstream. Completion and exceptions pass through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        upstream.collect(FetchErrorCollector(collector, fetchResult))
    }
}
