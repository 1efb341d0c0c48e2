/*
 * Adapts a collector of success results so that each User it receives is passed on wrapped in
 * Result.Success.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class UpdateUserSuccessCollector(private val collector: FlowCollector<Result.Success<User>>) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(Result.Success(value))
    }
}
