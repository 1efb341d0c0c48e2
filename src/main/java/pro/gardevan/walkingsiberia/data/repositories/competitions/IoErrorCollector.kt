/*
 * Adapts a collector of `Result.Error` values so that plain values can be emitted into it, each
 * tagged with one `IOException`.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class IoErrorCollector<T>(private val collector: FlowCollector<Result.Error<T>>, private val e: IOException) :
  FlowCollector<T> {
  /**
   * A null exception message becomes an empty string.
   */
  override suspend fun emit(value: T) = collector.emit(Result.Error(e.message ?: "", value))
}
