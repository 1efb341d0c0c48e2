/*
 * Adapts a collector of `Result.Failure` values so that each plain value emitted is wrapped with
 * one `Throwable`.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class ThrowableFailureCollector<T>(private val collector: FlowCollector<Result.Failure<T>>, private val throwable: Throwable) :
  FlowCollector<T> {
  /**
   * Unlike `IoErrorCollector`, this keeps the whole `Throwable` and not just its message.
   */
  override suspend fun emit(value: T) = collector.emit(Result.Failure(throwable, value))
}
