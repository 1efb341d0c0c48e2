/*
 * Fetches the list of cities from the injected cities repository and returns that flow of results
 * unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.cities

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.cities.City
import pro.gardevan.walkingsiberia.domain.repositories.CitiesRepository

class GetCitiesUseCase @Inject constructor(
    private val repository: CitiesRepository
) {
    /**
     * Unlike GetUserCityUseCase, this is a suspending call, so it needs a coroutine.
     */
    suspend operator fun invoke(): Flow<Result<List<City>>> {
        return repository.getCities()
    }
}
