package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result

class SuccessCollector<T>(private val collector: FlowCollector<Result.Success<T>>) : FlowCollector<T> {
  /**
   * Lets a plain collector feed values through as Success.
   */
  override suspend fun emit(value: T) = collector.emit(Result.Success(value))
}
