/*
 * Converts a failure to join a team into an emitted Result.Failure on the Success flow, suspending
 * until it is collected.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success

suspend fun FlowCollector<Result<Success>>.joinToTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
