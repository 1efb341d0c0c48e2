/*
 * Adapts a Flow<User?> into a flow of Result.Error values tied to one exception; collecting it
 * forwards every source value through an ExceptionResultCollector.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class ExceptionResultFlow(
    private val flow: Flow<User?>,
    private val e: Exception
) : Flow<Result.Error<User>> {
    /**
     * Each collect call collects the source again, so a cold source runs once per collection.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<User>>) =
        flow.collect(ExceptionResultCollector(collector, e))
}
