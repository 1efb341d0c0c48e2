/*
 * Passes each received expert list downstream as an error result carrying the HTTP failure's
 * status message.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert

import retrofit2.HttpException

internal class ExpertsHttpErrorCollector(
    private val downstream: FlowCollector<Result.Error<List<Expert>>>,
    private val e: HttpException
) : FlowCollector<List<Expert>> {
    override suspend fun emit(value: List<Expert>) {
        // message() is Retrofit's response status text, so no null fallback is applied here.
        downstream.emit(Result.Error(e.message(), value))
    }
}
