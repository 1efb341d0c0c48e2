/*
 * Wraps each User? value it receives in a Result.Error and passes it to the downstream collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class ErrorResultCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val fetchResult: Any?
) : FlowCollector<User?> {
    /**
     * Casts fetchResult to the domain Error on every emit, so any other type throws only when a
     * value arrives; a null message is replaced by a fixed fallback text.
     */
    override suspend fun emit(value: User?) =
        collector.emit(
            Result.Error(
                errorMessage = (fetchResult as Error).message ?: "Неизвестная серверная ошибка",
                data = value,
            ),
        )
}
