/*
 * Wraps each user it receives in a success result and emits it to the downstream collector, adding
 * no message or other state.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class GetUserSuccessMapCollector(
    private val collector: FlowCollector<Result.Success<User>>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        val result = Result.Success(
            data = value
        )
        collector.emit(result)
    }
}
