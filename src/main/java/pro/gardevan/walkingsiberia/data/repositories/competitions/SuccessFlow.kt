package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

/**
 * Maps each list from flow to Result.Success. An empty source flow produces no Success at all.
 */
class SuccessFlow(
    private val flow: Flow<List<Competition>>
) : Flow<Result.Success<List<Competition>>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<List<Competition>>>) {
        flow.collect(SuccessCollector(collector))
    }
}
