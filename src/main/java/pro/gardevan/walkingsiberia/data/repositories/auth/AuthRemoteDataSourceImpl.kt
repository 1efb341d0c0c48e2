/*
 * Sends the authentication request to the API and reports the outcome as a Result in one cold flow
 * that runs on the IO dispatcher. A successful body is mapped to the domain Auth, a failed
 * response's error body is parsed with Gson into ErrorResponse and becomes an Error, and any
 * thrown exception becomes a Failure.
 */
package pro.gardevan.walkingsiberia.data.repositories.auth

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
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam

class AuthRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : AuthRemoteDataSource {
    /**
     * Each collection sends a new request. flowOn moves both this block and the catch handler,
     * which sit upstream of it, onto Dispatchers.IO.
     */
    override fun auth(authParam: AuthParam): Flow<Result<Auth>> = flow {
        val response = service.confirmAuth(authParam.toRequest())
        if (response.isSuccessful) {
            val userAuth = response.body()!!.toDomain()
            emit(Result.Success(userAuth))
        } else {
            val gson = Gson()
            val error = gson.fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            )
            // Falls back to a fixed message when the server's error payload has no message.
            emit(Result.Error(error.data.message ?: "Неизвестная серверная ошибка"))
        }
    }.catch { e ->
        emit(Result.Failure(e))
    }.flowOn(Dispatchers.IO)

}
