/*
 * Passes each received expert list downstream as an error result carrying the message of a server
 * error returned by the fetch.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class ExpertsFetchErrorCollector(
    private val downstream: FlowCollector<Result.Error<List<Expert>>>,
    private val fetchResult: Any?,
) : FlowCollector<List<Expert>> {
    override suspend fun emit(value: List<Expert>) {
        // fetchResult must be the domain Error type, or the cast throws when the first list
        // arrives; a null message falls back to fixed text.
        downstream.emit(
            Result.Error(
                (fetchResult as pro.gardevan.walkingsiberia.domain.entities.error.Error).message
                    ?: "Неизвестная серверная ошибка", value
            )
        )
    }
}
