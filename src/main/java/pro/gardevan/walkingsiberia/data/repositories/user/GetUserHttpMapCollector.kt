/*
 * Wraps each received user in an error result whose message is the HTTP status message reported by
 * Retrofit's HttpException, and forwards it downstream; the same exception serves every user
 * emitted.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import retrofit2.HttpException

class GetUserHttpMapCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val exception: HttpException
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        val result = Result.Error(
            data = value,
            errorMessage = exception.message()
        )
        collector.emit(result)
    }
}
