package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

/**
 * Re-emits each expert list from the source flow as Result.Success, in order.
 */
internal class SuccessResultFlow(
    private val flow: Flow<List<Expert>>
) : Flow<Result.Success<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<List<Expert>>>) {
        flow.collect(SuccessResultCollector(collector))
    }
}
