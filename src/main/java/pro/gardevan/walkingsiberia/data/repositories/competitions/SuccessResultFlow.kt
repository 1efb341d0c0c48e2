/*
 * Re-emits every list from the wrapped flow as a Result.Success, one result per upstream emission,
 * and completes when the upstream completes.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class SuccessResultFlow(
    private val flow: Flow<List<Competition>>
) : Flow<Result.Success<List<Competition>>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<List<Competition>>>) {
        // Each collect call collects the upstream flow again.
        flow.collect { collector.emit(Result.Success(it)) }
    }
}
