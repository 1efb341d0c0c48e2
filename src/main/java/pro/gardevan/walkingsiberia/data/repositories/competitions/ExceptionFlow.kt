/*
 * Turns a flow of competition lists into a flow of Result.Error that reuses one exception's
 * message for every list the source emits.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class ExceptionFlow(
    private val flow: Flow<List<Competition>>,
    private val e: Exception
) : Flow<Result.Error<List<Competition>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Competition>>>) {
        // Each collect call collects the source once, so an empty source produces no Error.
        flow.collect(ExceptionCollector(collector, e))
    }
}
