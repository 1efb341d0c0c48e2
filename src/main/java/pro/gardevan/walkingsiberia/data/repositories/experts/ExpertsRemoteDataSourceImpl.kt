/*
 * Fetches experts and their questions from the remote API and sends user questions to it. Each
 * method follows one path: call the service, map a successful body to domain objects, or otherwise
 * parse the error body with Gson into ErrorResponse and map or read its data. The two suspend
 * getters return either outcome as the same StoredType and run on the IO dispatcher. Question
 * sending instead wraps outcomes in Result inside a cold Flow.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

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
import pro.gardevan.walkingsiberia.data.mappers.toDomainExpertDataResponse
import pro.gardevan.walkingsiberia.data.mappers.toDomainQuestionDataResponse
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam

class ExpertsRemoteDataSourceImpl @Inject
constructor(private val service: SiberiaApi) : ExpertsRemoteDataSource {

    // Both branches yield a StoredType, so the caller gets success or mapped error data through
    // one type; exceptions from the call or parsing are not caught here and reach the caller.
    override suspend fun getExperts(): StoredType = withContext(Dispatchers.IO) {
        val response = service.getExperts()
        if (response.isSuccessful) {
            response.body()!!.data.toDomainExpertDataResponse()
        } else {
            val error = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            )
            return@withContext error.data.toDomain()
        }
    }

    override fun sendQuestion(questionParam: QuestionParam): Flow<Result<Success>> {
        // The flow is cold: nothing is sent until it is collected, and each new collection sends
        // the question again.
        return flow {
            val response = service.sendQuestion(questionParam.toRequest())
            if (response.isSuccessful) {
                val success = response.body()!!.toDomain()
                emit(Result.Success(success))
            } else {
                val error = Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java
                )
                // A null server message falls back to a fixed default text, so the emitted error
                // always carries a string.
                emit(Result.Error(error.data.message ?: "Неизвестная серверная ошибка"))
            }
        }.catch { emit(Result.Failure(it)) }.flowOn(Dispatchers.IO)
    }


    // Works like getExperts, passing expertId unchanged to the service.
    override suspend fun getQuestions(expertId: Int): StoredType =
        withContext(Dispatchers.IO) {
            val response = service.getQuestions(expertId)
            if (response.isSuccessful) {
                response.body()!!.data.toDomainQuestionDataResponse()
            } else {
                val error = Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java
                )
                return@withContext error.data.toDomain()
            }
        }
}
