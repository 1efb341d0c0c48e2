/*
 * Adapts a Flow<User?> into a flow of Result.Error values for one IOException by collecting the
 * source through an IoExceptionResultCollector.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class IoExceptionResultFlow(
    private val flow: Flow<User?>,
    private val e: IOException
) : Flow<Result.Error<User>> {
    /**
     * Emits one result per source value, in source order.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<User>>) =
        flow.collect(IoExceptionResultCollector(collector, e))
}
