package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error

/**
 * Re-emits each source item as Result.Error, all carrying the same fetch message, one result per
 * item.
 */
internal class ErrorResultFlow<T>(
    private val flow: Flow<T>,
    private val fetchResult: Error,
) : Flow<Result.Error<T>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        flow.collect(ErrorResultCollector(collector, fetchResult))
    }
}
