/*
 * Wraps an expert-list flow so that collecting it yields one error result per upstream list, each
 * tagged with the same exception.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class ExpertsExceptionErrorFlow(
    private val upstream: Flow<List<Expert>>,
    private val e: Exception
) : Flow<Result.Error<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Expert>>>) {
        // Each call to collect starts a new collection of upstream.
        upstream.collect(ExpertsExceptionErrorCollector(collector, e))
    }
}
