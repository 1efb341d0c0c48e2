/*
 * Emits the given Throwable as Result.Failure to the collector of a team-update flow of
 * Result<Success>.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success

suspend fun FlowCollector<Result<Success>>.emitUpdateTeamFailure(e: Throwable) {
    emit(Result.Failure(e))
}
