/*
 * Adapts a collector of failure results so that each User it receives is passed on inside
 * Result.Failure, always with the same throwable given at construction.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class UpdateUserFailureCollector(private val collector: FlowCollector<Result.Failure<User>>,
                                 private val throwable: Throwable) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(Result.Failure(throwable, value))
    }
}
