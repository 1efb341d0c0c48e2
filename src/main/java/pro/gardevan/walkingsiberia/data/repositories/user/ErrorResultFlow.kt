/*
 * Adapts a Flow<User?> into a flow of Result.Error values: collecting it collects the source
 * through an ErrorResultCollector, so each user becomes one error result.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class ErrorResultFlow(
    private val flow: Flow<User?>,
    private val fetchResult: Any?
) : Flow<Result.Error<User>> {
    /**
     * An empty source yields no results and never touches fetchResult.
     */
    override suspend fun collect(collector: FlowCollector<Result.Error<User>>) =
        flow.collect(ErrorResultCollector(collector, fetchResult))
}
