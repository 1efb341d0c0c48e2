/*
 * Wraps each User? value from upstream in a Result.Error carrying the stored IOException's
 * message, and forwards it downstream.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class IoExceptionResultCollector(
    private val collector: FlowCollector<Result.Error<User>>,
    private val e: IOException
) : FlowCollector<User?> {
    /**
     * When the IOException has no message the error text is an empty string; the user value, even
     * null, is kept as data.
     */
    override suspend fun emit(value: User?) = collector.emit(
        Result.Error(
            errorMessage = e.message ?: "",
            data = value
        )
    )
}
