/*
 * Fetches the city list from the API inside a cold flow that runs on the IO dispatcher and reports
 * it as a Result. On success, the payload's data list is converted to domain cities. A failed
 * response becomes an Error carrying the server's message, and any exception thrown along the way
 * becomes a Failure.
 */
package pro.gardevan.walkingsiberia.data.repositories.cities

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainCityDataResponse
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.cities.City

class CitiesRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : CitiesRemoteDataSource {

    override suspend fun getCities(): Flow<Result<List<City>>> = flow {
        val response = service.getCities()
        if (response.isSuccessful) {
            val cities = (response.body()!!).data
            emit(Result.Success(cities.toDomainCityDataResponse()))
        } else {
            val gson = Gson()
            val error = gson.fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            )
            // Uses the fixed fallback message when the parsed error payload carries none.
            emit(Result.Error(error.data.message ?: "Неизвестная серверная ошибка"))
        }
    }.catch { e ->
        emit(Result.Failure(e))
    }.flowOn(Dispatchers.IO)

}
