/*
 * Passes each received expert list downstream wrapped as a success result.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class ExpertsSuccessCollector(
    private val downstream: FlowCollector<Result.Success<List<Expert>>>,
) : FlowCollector<List<Expert>> {
    override suspend fun emit(value: List<Expert>) {
        downstream.emit(Result.Success(value))
    }
}
