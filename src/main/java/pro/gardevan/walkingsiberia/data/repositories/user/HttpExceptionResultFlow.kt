/*
 * Adapts a Flow<User?> into a flow of Result.Error values for one HttpException; every source
 * value passes through an HttpExceptionResultCollector, one result per user.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import retrofit2.HttpException

class HttpExceptionResultFlow(
    private val flow: Flow<User?>,
    private val e: HttpException
) : Flow<Result.Error<User>> {
    /**
     * Nothing is emitted if the source completes empty.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<User>>) =
        flow.collect(HttpExceptionResultCollector(collector, e))
}
