/*
 * Reports a failed team creation to collectors by emitting the throwable wrapped in
 * Result.Failure, so the flow does not throw.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success

suspend fun FlowCollector<Result<Success>>.createTeamError(e: Throwable) {
    emit(Result.Failure(e))
}
