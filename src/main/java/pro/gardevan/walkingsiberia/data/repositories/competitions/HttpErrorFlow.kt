/*
 * Yields Result.Error values built from one HttpException. Each collect call collects upstream
 * again through a new HttpErrorCollector and wraps every value it receives.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import retrofit2.HttpException

internal class HttpErrorFlow<T> constructor(
    private val upstream: Flow<T>,
    private val e: HttpException
) : Flow<Result.Error<T>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<T>>) {
        return upstream.collect(HttpErrorCollector(collector, e))
    }
}
