/*
 * Declares the domain contract for reading the user's city and loading the list of cities.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.cities.City

interface CitiesRepository {

    /**
     * Emits a bare nullable String, with no Result wrapper.
     */
    fun getUserCity(): Flow<String?>

    suspend fun getCities(): Flow<Result<List<City>>>
}
