/*
 * Wraps the error from removing a user from a team in Result.Failure and emits it instead of
 * propagating the exception.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success

suspend fun FlowCollector<Result<Success>>.deleteUserFromTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
