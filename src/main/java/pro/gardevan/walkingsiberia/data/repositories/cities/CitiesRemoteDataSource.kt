/*
 * Declares the remote source of the city list as a suspend call that returns a flow of results.
 */
package pro.gardevan.walkingsiberia.data.repositories.cities

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.cities.City

interface CitiesRemoteDataSource {

    suspend fun getCities(): Flow<Result<List<City>>>

}
