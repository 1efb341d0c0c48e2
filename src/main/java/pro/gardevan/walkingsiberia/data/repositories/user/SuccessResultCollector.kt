/*
 * Wraps each non-null User from upstream in a Result.Success and emits it to the downstream
 * collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

/**
 * Accepts only non-null users, unlike the error collectors.
 */
class SuccessResultCollector(
    private val collector: FlowCollector<Result.Success<User>>
) : FlowCollector<User> {
    override suspend fun emit(value: User) = collector.emit(Result.Success(data = value))
}
