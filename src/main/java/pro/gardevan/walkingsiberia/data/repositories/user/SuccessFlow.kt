/*
 * Wraps a user flow so collecting it re-emits each user as a success result; an empty source emits
 * nothing.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

internal class SuccessFlow(private val source: Flow<User>) : Flow<Result.Success<User>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<User>>) {
        source.collect(SuccessCollector(collector))
    }
}
