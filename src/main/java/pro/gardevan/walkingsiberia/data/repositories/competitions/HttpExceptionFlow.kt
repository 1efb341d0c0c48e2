/*
 * Turns a flow of competition lists into Result.Error values tagged with one HTTP failure's status
 * message by wrapping the downstream collector in HttpExceptionCollector.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import retrofit2.HttpException

class HttpExceptionFlow(
    private val flow: Flow<List<Competition>>,
    private val e: HttpException
) : Flow<Result.Error<List<Competition>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Competition>>>) {
        // Each list the source emits yields one Error, and an empty source yields none.
        flow.collect(HttpExceptionCollector(collector, e))
    }
}
