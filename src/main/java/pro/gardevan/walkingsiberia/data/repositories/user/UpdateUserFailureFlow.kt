/*
 * Wraps a Flow of User so that collecting it yields each user as a Result.Failure carrying the
 * given throwable. The work is handed to UpdateUserFailureCollector, and nothing runs until
 * collect is called.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class UpdateUserFailureFlow(private val flow: Flow<User>,
                            private val throwable: Throwable) :
    Flow<Result.Failure<User>> {
    override suspend fun collect(collector: FlowCollector<Result.Failure<User>>) =
        flow.collect(UpdateUserFailureCollector(collector, throwable))
}
