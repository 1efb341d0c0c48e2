/*
 * Emits the throwable from a failed team deletion as Result.Failure, suspending until the
 * downstream collector has received it.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success

suspend fun FlowCollector<Result<Success>>.deleteTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
