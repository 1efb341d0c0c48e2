/*
 * For Team-typed flows, emits the throwable from a failed own-team lookup as Result.Failure rather
 * than letting it escape.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team

suspend fun FlowCollector<Result<Team>>.getMyTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
