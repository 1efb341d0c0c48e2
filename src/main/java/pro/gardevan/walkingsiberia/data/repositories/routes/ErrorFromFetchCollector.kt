package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class ErrorFromFetchCollector(
    private val collector: FlowCollector<Result.Error<List<Route>>>,
    private val fetchResult: Any?
) : FlowCollector<List<Route>?> {
    override suspend fun emit(value: List<Route>?) {
        // The fetch result is expected to be an Error here; a generic message is used when it has none
        val message = (fetchResult as Error).message ?: "Неизвестная серверная ошибка"
        // The source list, possibly null, is passed through unchanged as the error's data; the
        // message is rebuilt on every emission.
        collector.emit(Result.Error(message, value))
    }
}
