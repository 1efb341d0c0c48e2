/*
 * Declares the domain contract for routes: listing them by city, fetching one by id or toggling
 * its like, sending a review, and deleting routes.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

interface RoutesRepository {

    /**
     * Returns nothing, so callers get no success or failure signal.
     */
    suspend fun deleteRoutes()

    fun getRoutes(cityId: Int): Flow<Result<List<Route>>>

    fun getRouteById(id: Int): Flow<Result<Route>>

    /**
     * Emits the Route itself rather than Success.
     */
    fun toggleLike(id: Int): Flow<Result<Route>>

    suspend fun sendReview(review: ReviewParam): Flow<Result<Success>>
}
