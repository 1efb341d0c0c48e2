package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.entities.routes.Routes

/**
 * [RoutesRepositoryImpl.getRoutes] part
 */
suspend fun FlowCollector<Result<List<Route>>>.collectRoutesNetworkBound(
    repositoryImpl: RoutesRepositoryImpl,
    cityId: Int,
) {
    // read the first local value before fetching
    repositoryImpl.localDataSource.getRoutes().firstOrNull()

    // Each branch only picks a flow; emitAll then forwards every value it emits, so results keep
    // following the local source after the fetch.
    emitAll(
        try {
            // fetch routes from the remote source
            when (val routesFetchResult = repositoryImpl.remoteDataSource.getRoutes(cityId)) {
                is Error -> {
                    // remote returned an error: emit the local data together with it
                    routesErrorFlow(repositoryImpl.localDataSource.getRoutes(), routesFetchResult)
                }
                else -> {
                    // in case of successful completion, update the local database (delete and repopulate)
                    repositoryImpl.localDataSource.deleteRoutes()
                    // Any non-Error result is cast to Routes, and anything else throws into the
                    // catch below. Delete runs first, so stored routes are replaced, not merged.
                    repositoryImpl.localDataSource.addRoutes(
                        (routesFetchResult as Routes).routesList.toTypedArray()
                    )
                    // read routes list from updated db and return it
                    routesSuccessFlow(repositoryImpl.localDataSource.getRoutes())
                }
            }
        } catch (e: Exception) {
            // on an exception, emit the local data together with it
            routesExceptionFlow(repositoryImpl.localDataSource.getRoutes(), e)
        } catch (e: Throwable) {
            // Throwables that are not Exceptions still yield a Failure over local data.
            getRoutesThrowableFlow(repositoryImpl.localDataSource.getRoutes(), e)
        }
    )
}
