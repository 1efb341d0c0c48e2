/*
 * Puts the remote city list and the locally stored user city behind the domain repository, handing
 * each call to its own data source without caching or merging.
 */
package pro.gardevan.walkingsiberia.data.repositories.cities

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.cities.City
import pro.gardevan.walkingsiberia.domain.repositories.CitiesRepository

class CitiesRepositoryImpl @Inject constructor(
    private val remoteDataSource: CitiesRemoteDataSource,
    private val localDataSource: CitiesLocalDataSource,
) : CitiesRepository {

    /**
     * Must be called from a coroutine, and the returned flow makes the request only when it is
     * collected.
     */
    override suspend fun getCities(): Flow<Result<List<City>>> {
        return remoteDataSource.getCities()
    }

    override fun getUserCity(): Flow<String?> {
        return localDataSource.getUserCity()
    }

}
