/*
 * Wraps each User? value from upstream in a Result.Error whose message comes from the stored
 * exception, then passes it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class ExceptionResultCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val e: Exception
) : FlowCollector<User?> {
    /**
     * A null exception message becomes an empty string.
     */
    override suspend fun emit(value: User?) = collector.emit(
        Result.Error(
            errorMessage = e.message ?: "",
            data = value
        )
    )
}
