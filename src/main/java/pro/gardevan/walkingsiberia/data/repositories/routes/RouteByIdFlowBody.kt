/*
 * Fetches one route from the remote source, picks a wrapper flow over the locally stored route
 * according to the outcome, and forwards all of its emissions to the collector. A server Error, a
 * fetched route (stored locally first), an Exception, or any other Throwable each selects a
 * different wrapper.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RouteByIdFlowBody(
    private val repository: RoutesRepositoryImpl,
    private val id: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Route>>) {
        repository.localDataSource.getRouteById(id).firstOrNull()
        val boundFlow = try {
            when (val result = repository.remoteDataSource.getRouteById(id)) {

                is pro.gardevan.walkingsiberia.domain.entities.error.Error -> {
                    RouteByIdErrorFlow(repository.localDataSource.getRouteById(id), result)
                }
                else -> {
                    // A result that is neither an Error nor a Route fails this cast, and the
                    // exception lands in the Exception branch below. The local flow on the next
                    // line is requested only after the update.
                    repository.localDataSource.updateRoute(result as Route)
                    RouteByIdSuccessFlow(repository.localDataSource.getRouteById(id))
                }
            }
        } catch (exception: Exception) {
            RouteByIdExceptionFlow(repository.localDataSource.getRouteById(id), exception)
        } catch(failure:Throwable){
            RouteByIdFailureWrapFlow(repository.localDataSource.getRouteById(id),failure)
        }
        collector.emitAll(boundFlow)
    }
}
