/*
 * Wraps each received user in an error result whose message comes from the captured exception, or
 * an empty string when the exception has no message, then forwards it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class GetUserExceptionMapCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val exception: Exception
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        val result = Result.Error(
            data = value,
            errorMessage = exception.message ?: ""
        )
        collector.emit(result)
    }
}
