/*
 * Wraps a source flow of route lists so collecting it yields one error result per source value,
 * each built by HttpErrorCollector from the same HTTP exception; the source is collected only when
 * this flow is.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

import retrofit2.HttpException

internal class HttpErrorFlow(
    private val source: Flow<List<Route>?>,
    private val e: HttpException
) : Flow<Result.Error<List<Route>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Route>>>) {
        source.collect(
            HttpErrorCollector(
                collector = collector,
                e = e
            )
        )
    }
}
