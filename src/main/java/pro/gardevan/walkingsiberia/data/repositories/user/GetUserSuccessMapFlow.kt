/*
 * On each collection, routes the upstream user flow through GetUserSuccessMapCollector, so every
 * user it emits reaches the collector as a success result.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class GetUserSuccessMapFlow(
    private val upstream: Flow<User>
) : Flow<Result.Success<User>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<User>>) {
        upstream.collect(GetUserSuccessMapCollector(collector))
    }
}
