package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

/**
 * Re-emits every list from the wrapped flow as a Failure holding the same throwable, so the data
 * still reaches collectors.
 */
class ThrowableFailureFlow(private val flow: Flow<List<Competition>>, private val throwable: Throwable) :
  Flow<Result.Failure<List<Competition>>> {
  override suspend fun collect(collector: FlowCollector<Result.Failure<List<Competition>>>) {
    flow.collect(ThrowableFailureCollector(collector, throwable))
  }
}
