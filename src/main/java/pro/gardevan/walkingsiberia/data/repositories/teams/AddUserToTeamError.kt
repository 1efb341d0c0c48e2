/*
 * Turns a failed add-user-to-team call into a flow value by emitting the caught throwable as
 * Result.Failure, without rethrowing it.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success

suspend fun FlowCollector<Result<Success>>.addUserToTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
