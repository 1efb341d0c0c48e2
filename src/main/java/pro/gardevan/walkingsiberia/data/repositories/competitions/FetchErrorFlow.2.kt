package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

/**
 * Wraps each upstream value in Result.Error, using the message taken from fetchResult.
 */
internal class FetchErrorFlow<T> constructor(
    private val upstream: Flow<T>,
    private val fetchResult: Any?
) : Flow<Result.Error<T>> {
    /**
     * Each collect re-collects upstream. Completion and exceptions pass through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        return upstream.collect(FetchErrorCollector(collector, this.fetchResult))
    }
}
