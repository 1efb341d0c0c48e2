/*
 * Declares local route storage: observing all routes or one by id as flows, adding routes in bulk,
 * changing likes, updating a route and deleting all routes.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.routes.Route

interface RoutesLocalDataSource {
    fun getRoutes(): Flow<List<Route>>
    suspend fun addRoutes(routes: Array<Route>)
    fun getRouteById(id: Int): Flow<Route>
    suspend fun updateCountLikes(id: Int)
    suspend fun toggleLike(id: Int)
    suspend fun updateRoute(route: Route)
    suspend fun deleteRoutes()
}
