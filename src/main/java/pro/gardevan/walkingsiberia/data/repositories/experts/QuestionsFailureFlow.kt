/*
 * Turns a flow of question lists into a flow of failure results that carry one throwable alongside
 * each list.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Question

class QuestionsFailureFlow(private val flow: Flow<List<Question>>, private val throwable: Throwable) :
    Flow<Result.Failure<List<Question>>>  {

    override suspend fun collect(collector: FlowCollector<Result.Failure<List<Question>>>) {
        // Each collection re-collects the wrapped flow.
        flow.collect(QuestionsFailureCollector<Any>(collector, throwable))
    }

}
