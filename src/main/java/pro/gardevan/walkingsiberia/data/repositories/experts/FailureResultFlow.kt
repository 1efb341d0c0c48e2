/*
 * Wraps a flow of expert lists so that collecting it yields one Result.Failure per emitted list,
 * each with the same throwable.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class FailureResultFlow(
    private val flow: Flow<List<Expert>>,
    private val throwable: Throwable
) : Flow<Result.Failure<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Failure<List<Expert>>>) {
        // Each collect call collects the source again.
        flow.collect(FailureResultCollector(collector, throwable))
    }
}
