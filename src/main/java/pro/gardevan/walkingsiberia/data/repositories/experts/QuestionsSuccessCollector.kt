/*
 * Adapts a collector of success results to accept plain question lists, wrapping each one in
 * Result.Success as it arrives.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Question

class QuestionsSuccessCollector<T>(private val collector: FlowCollector<Result.Success<List<Question>>>) :
    FlowCollector<List<Question>> {

    override suspend fun emit(value: List<Question>) = collector.emit(Result.Success(value))

}
