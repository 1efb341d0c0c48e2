/*
 * Fetches statistics from SiberiaApi on the IO dispatcher and maps each response payload to the
 * domain Statistics type. The current-user call returns the mapped value directly and lets any
 * exception reach its caller. The per-user call wraps every outcome in Result: Success for a
 * successful response, Error carrying the server's message otherwise, and Failure for anything
 * thrown.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics

class StatisticsRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : StatisticsRemoteDataSource {

    /**
     * Has no error handling of its own; the repository refresh turns IOException into Error and
     * other throwables into Failure.
     */
    override suspend fun getMyStatistics(): Statistics = withContext(Dispatchers.IO) {
        val response = service.getMyStatistics()
        response.data.toDomain()
    }

    override fun getUserStatistics(userId: Int): Flow<Result<Statistics>> =
        flow {
            val response = service.getUserStatistics(userId)
            if (response.isSuccessful) {
                val body = response.body()!!
                emit(Result.Success(body.data.toDomain()))
            } else {
                // A non-successful response has its error body parsed as ErrorResponse; when that
                // message is null, a fixed fallback text is emitted instead.
                val errorMessage = Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java
                ).data.message ?: "Неизвестная серверная ошибка"

                emit(Result.Error(errorMessage))
            }
        }.catch { e ->
            emit(Result.Failure(e))
        }.flowOn(Dispatchers.IO)
}
