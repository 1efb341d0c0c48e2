/*
 * Wraps an expert-list flow so that every list it emits reaches the collector as a success result,
 * collecting upstream again for each collect call.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class ExpertsSuccessFlow(
    private val upstream: Flow<List<Expert>>,
) : Flow<Result.Success<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<List<Expert>>>) {
        upstream.collect(ExpertsSuccessCollector(collector))
    }
}
