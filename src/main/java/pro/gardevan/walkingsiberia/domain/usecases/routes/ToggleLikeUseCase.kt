/*
 * Toggles the like on a route by id, and the repository's flow yields the route as a Result.
 */
package pro.gardevan.walkingsiberia.domain.usecases.routes

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.repositories.RoutesRepository

class ToggleLikeUseCase @Inject constructor(
    private val repository: RoutesRepository
) {
    /**
     * Emits a Route rather than a Success marker, so the result carries the route itself.
     */
    operator fun invoke(id: Int): Flow<Result<Route>> = repository.toggleLike(id)
}
