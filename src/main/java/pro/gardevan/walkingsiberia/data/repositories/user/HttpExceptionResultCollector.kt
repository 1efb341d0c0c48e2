/*
 * Wraps each User? value from upstream in a Result.Error built from a Retrofit HttpException, then
 * hands it to the downstream collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import retrofit2.HttpException

class HttpExceptionResultCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val e: HttpException
) : FlowCollector<User?> {
    /**
     * Uses HttpException.message(), the HTTP status message, rather than the Throwable message.
     */
    override suspend fun emit(value: User?) = collector.emit(
        Result.Error(
            errorMessage = e.message(),
            data = value
        )
    )
}
