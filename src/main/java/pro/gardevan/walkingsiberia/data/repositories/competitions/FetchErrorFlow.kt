package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.error.Error

/**
 * Re-emits each list from flow as Result.Error with the fetch error's message. If flow emits
 * nothing, no Error reaches the collector.
 */
class FetchErrorFlow(
    private val flow: Flow<List<Competition>>,
    private val fetchResult: Error
) : Flow<Result.Error<List<Competition>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Competition>>>) {
        flow.collect(FetchErrorCollector(collector, fetchResult))
    }
}
