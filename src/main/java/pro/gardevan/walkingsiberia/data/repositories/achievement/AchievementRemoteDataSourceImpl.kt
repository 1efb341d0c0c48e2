/*
 * Loads a user's achievements from SiberiaApi inside a cold flow that runs on the IO dispatcher. A
 * successful HTTP response is mapped to domain achievements and emitted as Success. An
 * unsuccessful one has its error body parsed into ErrorResponse and is emitted as Error. Any
 * exception thrown upstream, including failed parsing, is emitted as Failure.
 */
package pro.gardevan.walkingsiberia.data.repositories.achievement

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainAchievementDataResponse
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement

class AchievementRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : AchievementRemoteDataSource {

    override fun getUserAchievements(userId: Int): Flow<Result<List<Achievement>>> {
        return flow {
            val response = service.getUserAchievements(userId)
            if (response.isSuccessful) {
                // Expects every successful response to have a body; a null body throws and ends up
                // as Failure.
                val data = response.body()!!.data.toDomainAchievementDataResponse()
                emit(Result.Success(data))
            } else {
                val gson = Gson()
                val error = gson.fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java
                )
                // When the error payload has no message, a fixed Russian generic server-error text
                // is used instead.
                emit(Result.Error(error.data.message ?: "Неизвестная серверная ошибка"))
            }
        }.catch { e ->
            emit(Result.Failure(e))
        }.flowOn(Dispatchers.IO)
    }
}
