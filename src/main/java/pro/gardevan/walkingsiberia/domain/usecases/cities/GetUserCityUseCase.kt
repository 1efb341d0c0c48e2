/*
 * Exposes the user's city as a flow of nullable strings read from the injected cities repository,
 * so collectors may receive null.
 */
package pro.gardevan.walkingsiberia.domain.usecases.cities

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.repositories.CitiesRepository

class GetUserCityUseCase @Inject constructor(
    private val repository: CitiesRepository
) {
    operator fun invoke(): Flow<String?> {
        return repository.getUserCity()
    }
}
