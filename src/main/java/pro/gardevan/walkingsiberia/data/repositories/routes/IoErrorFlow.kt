/*
 * Wraps a source flow of route lists so that each value it emits arrives downstream as an error
 * result built by IoErrorCollector from the same I/O exception, with the data kept.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class IoErrorFlow(
    private val source: Flow<List<Route>?>,
    private val e: IOException
) : Flow<Result.Error<List<Route>>> {
    override suspend fun collect(collector: FlowCollector<Result.Error<List<Route>>>) {
        source.collect(
            IoErrorCollector(
                collector = collector,
                e = e
            )
        )
    }
}
