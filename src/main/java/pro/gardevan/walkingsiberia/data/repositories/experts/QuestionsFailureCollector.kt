/*
 * Adapts a collector of failure results so it can receive plain question lists.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Question

class QuestionsFailureCollector<T>(
    private val collector: FlowCollector<Result.Failure<List<Question>>>,
    private val throwable: Throwable
) : FlowCollector<List<Question>> {

    /**
     * Each incoming list is paired with the same stored throwable before being forwarded.
     */
    override suspend fun emit(value: List<Question>) = collector.emit(Result.Failure(throwable, value))

}
