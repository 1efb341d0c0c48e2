/*
 * Caches routes in the local database through RouteDao, splitting each domain Route into route,
 * place and review rows and mapping stored rows back into domain Routes. Writes are suspend calls
 * that go straight to the DAO. Reads return Flows whose emissions are mapped to domain objects.
 * The like methods read the route row once each and write a changed copy or call a dedicated DAO
 * update.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import pro.gardevan.walkingsiberia.data.db.RouteDao
import pro.gardevan.walkingsiberia.data.entities.PlaceEntity
import pro.gardevan.walkingsiberia.data.entities.ReviewEntity
import pro.gardevan.walkingsiberia.data.entities.RouteEntity
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toDomainRouteWithPlacesEntity
import pro.gardevan.walkingsiberia.data.mappers.toPlaceEntity
import pro.gardevan.walkingsiberia.data.mappers.toReviewEntity
import pro.gardevan.walkingsiberia.data.mappers.toRouteEntity
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

class RoutesLocalDataSourceImpl @Inject constructor(
    private val routeDao: RouteDao
) : RoutesLocalDataSource {

    override suspend fun addRoutes(routes: Array<Route>) {
        Log.d(TAG, "addRoutes: $routes")
        val routesEntitiesList = mutableListOf<RouteEntity>()
        val placesEntitiesList = mutableListOf<PlaceEntity>()
        val reviewsEntityList = mutableListOf<ReviewEntity>()
        // Each route gives one route row but can give many place and review rows, so rows are
        // gathered in three lists and each table gets one insert call.
        routes.forEach { route ->
            routesEntitiesList.add(route.toRouteEntity())
            placesEntitiesList.addAll(route.toPlaceEntity())
            reviewsEntityList.addAll(route.toReviewEntity())
        }
        // Routes are inserted before places and reviews; an empty input array still makes all
        // three calls with empty arrays.
        routeDao.insertRoute(routesEntitiesList.toTypedArray())
        routeDao.insertPlace(placesEntitiesList.toTypedArray())
        routeDao.insertReview(reviewsEntityList.toTypedArray())
    }

    /**
     * Clears all three tables with no filter, whatever route they belong to.
     */
    override suspend fun deleteRoutes() {
        routeDao.deleteRoutes()
        routeDao.deletePlaces()
        routeDao.deleteReviews()
    }

    override suspend fun updateRoute(route: Route) {
        val places = route.toPlaceEntity()
        val reviews = route.toReviewEntity()
        routeDao.updateRoute(route.toRouteEntity())
        // Place ids are generated, so the route's cached places are dropped before its places are
        // written again. Its reviews are replaced too: deleted, then inserted again from this route.
        routeDao.deletePlaces(route.id)
        routeDao.updatePlace(places.toTypedArray())
        routeDao.deleteReviews(route.id)
        routeDao.insertReview(reviews.toTypedArray())
    }

    override fun getRoutes(): Flow<List<Route>> =
        routeDao.getAllRoutes().map {
            Log.d(TAG, "getRoutes: $it")
            it.toDomainRouteWithPlacesEntity()
        }


    override fun getRouteById(id: Int): Flow<Route> =
        routeDao.getRouteById(id).map {
            it.toDomain()
        }

    override suspend fun toggleLike(id: Int) {
        // first() takes only the current row instead of observing later changes.
        val route = routeDao.getRouteById(id).first().route
        // Unliking writes a whole copy of the row with isLike false, while liking goes through
        // updateLike by id.
        if (route.isLike) routeDao.updateRoute(route.copy(isLike = false)) else routeDao.updateLike(id)
    }

    /** Follows the flag that toggleLike has just set: one more for a like, one less for an unlike. */
    override suspend fun updateCountLikes(id: Int) {
        val route = routeDao.getRouteById(id).first().route
        // On the unlike path the new count comes from the row just read, so a count of 5 is
        // written back as 4.
        if (route.isLike) routeDao.updateCountLikes(id) else routeDao.updateRoute(route.copy(countLikes = route.countLikes - 1))
    }

    companion object {
        private const val TAG = "RoutesLocalDataSource"
    }
}
