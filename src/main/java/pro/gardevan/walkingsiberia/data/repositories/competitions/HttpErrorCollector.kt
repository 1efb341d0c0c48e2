/*
 * Like ExceptionErrorCollector, but for a Retrofit HttpException. It emits each upstream value as
 * a Result.Error with the message from e.message().
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import retrofit2.HttpException

internal class HttpErrorCollector<T>(
    private val collector: FlowCollector<Result.Error<T>>,
    private val e: HttpException
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(Result.Error(e.message(), value))
    }
}
