/*
 * Sends the throwable from a failed by-user-id team lookup downstream as Result.Failure; the
 * caller's flow is not cancelled here.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team

suspend fun FlowCollector<Result<Team>>.getUserTeamByUserIdError(e: Throwable) {
    emit(Result.Failure(e))
}
