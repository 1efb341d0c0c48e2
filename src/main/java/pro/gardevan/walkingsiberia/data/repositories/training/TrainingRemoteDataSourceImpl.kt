/*
 * Fetches trainers for a city from SiberiaApi and turns either a success or an error response into
 * a domain StoredType.
 */
package pro.gardevan.walkingsiberia.data.repositories.training

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toDomainTrainer
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.entities.StoredType

class TrainingRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi,
) : TrainingRemoteDataSource {

    /**
     * The request and the body parsing run on Dispatchers.IO rather than on the caller's
     * dispatcher.
     */
    override suspend fun getTrainers(cityId: Int): StoredType = withContext(Dispatchers.IO) {
        val response = service.getTrainers(cityId)
        if (response.isSuccessful) {
            response.body()!!.data.toDomainTrainer()
        } else {
            // The error body is parsed with Gson into ErrorResponse, and its data is mapped, so an
            // error reply is also returned as a StoredType.
            Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java).data.toDomain()
        }
    }
}
