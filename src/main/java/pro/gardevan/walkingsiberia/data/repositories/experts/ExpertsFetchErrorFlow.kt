/*
 * Wraps an expert-list flow so that collecting it yields one error result per upstream list, each
 * carrying the same server error's message.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class ExpertsFetchErrorFlow(
    private val upstream: Flow<List<Expert>>,
    private val fetchResult: Any?,
) : Flow<Result.Error<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Expert>>>) {
        // fetchResult is checked only by the cast in the collector, when a list is emitted.
        upstream.collect(ExpertsFetchErrorCollector(collector, fetchResult))
    }
}
