/*
 * Loads one route by id and returns the repository's flow of Result<Route> without changes.
 */
package pro.gardevan.walkingsiberia.domain.usecases.routes

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.repositories.RoutesRepository

class GetRouteByIdUseCase @Inject constructor(
    private val repository: RoutesRepository
) {
    /**
     * Not suspend, so it can be called outside a coroutine.
     */
    operator fun invoke(id: Int): Flow<Result<Route>> = repository.getRouteById(id)
}
