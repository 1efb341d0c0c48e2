/*
 * Collects the upstream user flow through GetUserHttpMapCollector each time it is collected, so
 * all upstream users arrive downstream as error results built from one HttpException.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import retrofit2.HttpException

class GetUserHttpMapFlow(
    private val upstream: Flow<User>,
    private val exception: HttpException
) : Flow<Result.Error<User>> {

    override suspend fun collect(collector: FlowCollector<Result.Error<User>>) {
        upstream.collect(GetUserHttpMapCollector(collector, exception))
    }
}
