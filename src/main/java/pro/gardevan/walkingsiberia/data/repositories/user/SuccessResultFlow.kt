/*
 * Adapts a Flow<User> into a flow of Result.Success values; collecting it collects the source
 * through a SuccessResultCollector, one success per user.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class SuccessResultFlow(
    private val flow: Flow<User>
) : Flow<Result.Success<User>> {
    /**
     * An empty source produces no results.
     */
    override suspend fun collect(collector: FlowCollector<Result.Success<User>>) =
        flow.collect(SuccessResultCollector(collector))
}
