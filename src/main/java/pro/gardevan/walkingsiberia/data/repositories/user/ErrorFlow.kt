/*
 * Wraps a user flow so collecting it re-emits each user as an error result tied to the stored
 * IOException.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

internal class ErrorFlow(private val source: Flow<User>, private val exception: IOException) :
    Flow<Result.Error<User>> {

    /**
     * Emits one error result per source value, and none for an empty source.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<User>>) {
        source.collect(
            ErrorCollector(
                collector,
                exception
            )
        )
    }
}
