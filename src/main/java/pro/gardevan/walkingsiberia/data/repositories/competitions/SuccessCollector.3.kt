package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result

internal class SuccessCollector<T>(
    private val collector: FlowCollector<Result.Success<T>>
) : FlowCollector<T> {
    /**
     * Every value goes out unchanged inside Result.Success, with no filtering.
     */
    override suspend fun emit(value: T) {
        collector.emit(Result.Success(value))
    }
}
