/*
 * Re-exposes a flow of competition lists as a flow of `Result.Error` values, each list paired with
 * the same `IOException`.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class IoErrorFlow(private val flow: Flow<List<Competition>>, private val e: IOException) :
  Flow<Result.Error<List<Competition>>> {
  override suspend fun collect(collector: FlowCollector<Result.Error<List<Competition>>>) {
    // The source is collected only when this flow is, and every list it emits passes through
    // `IoErrorCollector`.
    flow.collect(IoErrorCollector(collector, e))
  }
}
