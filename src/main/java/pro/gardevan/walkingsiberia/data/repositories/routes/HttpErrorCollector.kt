/*
 * Forwards each route list, or null, downstream as an error result carrying the held HTTP
 * exception's response message.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

import retrofit2.HttpException

internal class HttpErrorCollector(
    private val collector: FlowCollector<Result.Error<List<Route>>>,
    private val e: HttpException
) : FlowCollector<List<Route>?> {
    override suspend fun emit(value: List<Route>?) {
        collector.emit(
            Result.Error(
                errorMessage = e.message(),
                data = value
            )
        )
    }
}
