/*
 * Emits Result.Failure carrying the throwable when fetching a team by id fails, keeping the Team
 * flow's result type.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team

suspend fun FlowCollector<Result<Team>>.getTeamByIdError(e: Throwable) {
    emit(Result.Failure(e))
}
