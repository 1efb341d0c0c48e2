/*
 * Wraps an expert-list flow so that collecting it yields one error result per upstream list, each
 * carrying the same HTTP exception's status message.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

import retrofit2.HttpException

internal class ExpertsHttpErrorFlow(
    private val upstream: Flow<List<Expert>>,
    private val e: HttpException
) : Flow<Result.Error<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Expert>>>) {
        // Upstream is collected again on every collect call.
        upstream.collect(ExpertsHttpErrorCollector(collector, e))
    }
}
