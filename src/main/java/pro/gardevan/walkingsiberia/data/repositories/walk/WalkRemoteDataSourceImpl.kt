/*
 * Sends a walk to the server through SiberiaApi and reports the outcome as a Flow that emits one
 * Result. A successful response body is mapped to a domain Success. An error body is parsed as
 * ErrorResponse to get its message. Any thrown exception becomes a Failure, and the request runs
 * on the IO dispatcher.
 */
package pro.gardevan.walkingsiberia.data.repositories.walk

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam

class WalkRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : WalkRemoteDataSource {

    override suspend fun sendWalk(walkParam: WalkParam): Flow<Result<Success>> {
        return flow {
            val response = service.sendWalk(walkParam.toRequest())
            if (response.isSuccessful) {
                // The body is asserted non-null on success, so a missing body throws here and
                // reaches the catch below as a Failure.
                val responseBody = response.body()!!
                emit(Result.Success(responseBody.toDomain()))
            } else {
                val message = Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java
                ).data.message
                // When the server sends no message, a fixed fallback text is used instead, so
                // Error always carries a non-null string.
                emit(Result.Error(message ?: "Неизвестная серверная ошибка"))
            }
        }
            // Any exception thrown while sending is reported as a failure result
            .catch { error ->
                emit(Result.Failure(error))
            }
            .flowOn(Dispatchers.IO)
    }
}
