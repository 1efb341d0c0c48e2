/*
 * Pairs every list emitted by the wrapped flow with the same stored throwable in a Result.Failure,
 * so the collector still receives data after a failure.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class ThrowableFailureFlow(
    private val flow: Flow<List<Competition>>,
    private val throwable: Throwable
) : Flow<Result.Failure<List<Competition>>> {

    override suspend fun collect(collector: FlowCollector<Result.Failure<List<Competition>>>) {
        // Exceptions from the upstream reach the collector unchanged, because nothing here catches
        // them.
        flow.collect { collector.emit(Result.Failure(throwable, it)) }
    }
}
