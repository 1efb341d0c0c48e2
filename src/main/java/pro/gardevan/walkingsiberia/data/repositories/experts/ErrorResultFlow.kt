package pro.gardevan.walkingsiberia.data.repositories.experts

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

/**
 * Re-emits each expert list from the source as Result.Error, all sharing one IOException.
 */
internal class ErrorResultFlow(
    private val flow: Flow<List<Expert>>,
    private val e: IOException
) : Flow<Result.Error<List<Expert>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Expert>>>) {
        flow.collect(ErrorResultCollector(collector, e))
    }
}
