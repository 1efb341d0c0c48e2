/*
 * Turns a flow of question lists into a flow of success results; collecting it collects the
 * wrapped flow and wraps every list it emits.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Question

class QuestionsSuccessFlow(private val flow: Flow<List<Question>>) :
    Flow<Result.Success<List<Question>>>  {

    override suspend fun collect(collector: FlowCollector<Result.Success<List<Question>>>) {
        flow.collect(QuestionsSuccessCollector<Any>(collector))
    }

}
