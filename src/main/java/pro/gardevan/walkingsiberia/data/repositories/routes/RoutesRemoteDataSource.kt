/*
 * Declares remote route calls: sending a review emits a Result of Success as a Flow, while city
 * routes, one route and like toggling each return a StoredType.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam

interface RoutesRemoteDataSource {
    suspend fun sendReview(reviewParam: ReviewParam): Flow<Result<Success>>
    suspend fun getRoutes(cityId: Int): StoredType
    suspend fun getRouteById(id: Int): StoredType
    suspend fun toggleLike(id: Int): StoredType
}
