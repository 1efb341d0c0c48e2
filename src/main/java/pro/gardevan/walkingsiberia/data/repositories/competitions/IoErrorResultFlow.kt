/*
 * Wraps each competition list from the given flow in a Result.Error that carries the IOException's
 * message, so the data arrives together with the error.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class IoErrorResultFlow(
    private val flow: Flow<List<Competition>>,
    private val e: IOException
) : Flow<Result.Error<List<Competition>>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<List<Competition>>>) {
        // A null message is replaced, so Result.Error always gets a non-null string.
        flow.collect { collector.emit(Result.Error(e.message ?: "", it)) }
    }
}
