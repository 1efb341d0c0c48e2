/*
 * Wraps a user flow so each emitted user arrives as a failure result with the stored throwable.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

internal class FailureFlow(private val source: Flow<User>, private val throwable: Throwable) :
    Flow<Result.Failure<User>> {

    /**
     * Collection is lazy: the source is read only when this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<Result.Failure<User>>) {
        source.collect(FailureCollector(collector, throwable))
    }
}
