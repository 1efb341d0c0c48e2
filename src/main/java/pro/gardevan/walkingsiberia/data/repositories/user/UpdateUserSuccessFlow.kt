/*
 * Wraps a Flow of User so that collecting it yields each user as Result.Success, handing the work
 * to UpdateUserSuccessCollector. Nothing runs until collect is called.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class UpdateUserSuccessFlow(private val flow: Flow<User>) :
    Flow<Result.Success<User>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<User>>) =
        flow.collect(UpdateUserSuccessCollector(collector))
}
