/*
 * Emits the throwable from a failed user-team query as Result.Failure into a Team-typed flow
 * collector instead of throwing.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team

suspend fun FlowCollector<Result<Team>>.getUserTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
