/*
 * Lists the routes for one city id by forwarding the repository's Result-wrapped list flow.
 */
package pro.gardevan.walkingsiberia.domain.usecases.routes

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.repositories.RoutesRepository

class GetRoutesUseCase @Inject constructor(
    private val repository: RoutesRepository
) {
    /**
     * No filtering or sorting happens here, so the list arrives as the repository emits it.
     */
    operator fun invoke(cityId: Int): Flow<Result<List<Route>>> = repository.getRoutes(cityId)
}
