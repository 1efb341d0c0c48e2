/*
 * Turns each expert list it receives into an error result carrying a caught exception's message,
 * and passes it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

internal class ExpertsExceptionErrorCollector(
    private val downstream: FlowCollector<Result.Error<List<Expert>>>,
    private val e: Exception
) : FlowCollector<List<Expert>> {
    override suspend fun emit(value: List<Expert>) {
        // A null exception message becomes an empty string.
        downstream.emit(Result.Error(e.message ?: "", value))
    }
}
