/*
 * Adapts a stream of users into error results: each user it receives is wrapped with the server
 * error's message, or a fixed fallback text when that message is null, and passed downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class GetUserErrorMapCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val fetchResult: Error
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        val result = Result.Error(
            data = value,
            errorMessage = fetchResult.message ?: "Неизвестная серверная ошибка"
        )
        collector.emit(result)
    }
}
