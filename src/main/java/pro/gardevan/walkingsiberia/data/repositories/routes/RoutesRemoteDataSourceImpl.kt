/*
 * Wraps the SiberiaApi route endpoints and turns each HTTP response into domain types. getRoutes,
 * getRouteById and toggleLike run their call on the IO dispatcher and return a StoredType. That
 * value comes from the success body, or from the error body parsed by Gson as ErrorResponse.
 * sendReview instead returns a cold Flow of Result.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toDomainMap
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam

class RoutesRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : RoutesRemoteDataSource {
    /**
     * An HTTP error does not throw here. Its parsed ErrorResponse data is mapped into a StoredType
     * as well, so callers must check the returned type.
     */
    override suspend fun getRoutes(cityId: Int): StoredType {
        return withContext(Dispatchers.IO) {
            val response = service.getMaps(cityId)
            if (response.isSuccessful()) {
                response.body()!!.data.toDomainMap()
            } else {
                Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java).data.toDomain()
            }
        }
    }

    /**
     * Nothing is sent until the flow is collected, and flowOn moves the request onto IO.
     * Exceptions from upstream become Result.Failure. A non-2xx response emits Result.Error with
     * the server message, or the fixed fallback text when message is null.
     */
    override suspend fun sendReview(reviewParam: ReviewParam): Flow<Result<Success>> = flow {
        val response = service.sendComment(reviewParam.toRequest())
        if (response.isSuccessful()) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            emit(
                Result.Error(
                    Gson().fromJson(
                        response.errorBody()!!.charStream(), ErrorResponse::class.java
                    ).data.message ?: "Неизвестная серверная ошибка"
                )
            )
        }

    }
        .catch { cause ->
            emit(Result.Failure(cause))
        }
        .flowOn(Dispatchers.IO)

    override suspend fun getRouteById(id: Int): StoredType {
        return withContext(Dispatchers.IO) {
            val response = service.getMapById(id)
            if (response.isSuccessful()) {
                response.body()!!.data.toDomain()
            } else {
                Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java).data.toDomain()
            }
        }
    }

    override suspend fun toggleLike(id: Int): StoredType {
        return withContext(Dispatchers.IO) {
            val response = service.toggleLike(id)
            if (response.isSuccessful()) {
                // Here the whole body is mapped, not a data field inside it.
                response.body()!!.toDomain()
            } else {
                Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java).data.toDomain()
            }
        }
    }
}
