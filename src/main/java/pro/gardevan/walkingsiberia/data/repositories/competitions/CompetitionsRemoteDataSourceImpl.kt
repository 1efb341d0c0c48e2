/*
 * Fetches competition data from the remote API and turns each HTTP response into domain values.
 * Successful bodies go through mapper extensions, and failed ones have their error body parsed
 * with Gson into ErrorResponse. The two suspend methods return a StoredType in both cases and
 * switch to the IO dispatcher with withContext. The flow methods emit one Result: Success with
 * mapped data, or Error with the server message. The user and single-competition flows also emit
 * Failure when an exception is thrown.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toDomainCompetitionResponse
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam

class CompetitionsRemoteDataSourceImpl @Inject constructor(private val service: SiberiaApi) :
    CompetitionsRemoteDataSource {
    /**
     * Both branches yield a StoredType. The success path maps the list payload, and the error path
     * maps the parsed error data, so callers tell them apart by the returned type. A null body
     * makes the !! throw out of this method.
     */
    override suspend fun getCompetitions(): StoredType = withContext(Dispatchers.IO) {
        val response = service.getCompetitions()
        if (response.isSuccessful) {
            response.body()!!.data.toDomainCompetitionResponse()
        } else {
            // The error body is read as a character stream and decoded straight into
            // ErrorResponse, with a new Gson instance for each failed call.
            val error = response.errorBody()!!.charStream()
            val errorResp = Gson().fromJson(error, ErrorResponse::class.java)
            errorResp.data.toDomain()
        }
    }

    /**
     * Same shape as getCompetitions, but it calls the endpoint for the current user's
     * competitions.
     */
    override suspend fun getMyCompetitions(): StoredType = withContext(Dispatchers.IO) {
        val response = service.getMyCompetitions()
        if (response.isSuccessful) {
            response.body()!!.data.toDomainCompetitionResponse()
        } else {
            val error = response.errorBody()!!.charStream()
            val errorResp = Gson().fromJson(error, ErrorResponse::class.java)
            errorResp.data.toDomain()
        }
    }

    /**
     * Only competitionsList from the mapped response is emitted, not the whole mapped object.
     */
    override fun getUserCompetitions(userId: Int) = flow<Result<List<Competition>>> {
        val response = service.getUserCompetitions(userId)
        if (response.isSuccessful) {
            val body = response.body()!!.data.toDomainCompetitionResponse()
            emit(Result.Success(body.competitionsList))
        } else {
            val error = response.errorBody()!!.charStream()
            val errorResp = Gson().fromJson(error, ErrorResponse::class.java)
            // When the server gives no message, a fixed fallback string is emitted instead.
            emit(
                Result.Error(
                    errorResp.data.message ?: "Неизвестная серверная ошибка",
                ),
            )
        }
    }.catch {
        // catch sits upstream of flowOn. Exceptions from the request, the !! checks or the JSON
        // parse therefore become a Failure emission rather than ending collection with an
        // exception.
        emit(Result.Failure(it))
    }.flowOn(Dispatchers.IO)

    override fun getCompetition(id: Int) = flow<Result<Competition>> {
        val response = service.getCompetition(id)
        if (response.isSuccessful) {
            val body = response.body()!!.data.toDomain()
            emit(Result.Success(body))
        } else {
            val error = response.errorBody()!!.charStream()
            val errorResp = Gson().fromJson(error, ErrorResponse::class.java)
            emit(
                Result.Error(
                    errorResp.data.message ?: "Неизвестная серверная ошибка",
                ),
            )
        }
    }.catch {
        emit(Result.Failure(it))
    }.flowOn(Dispatchers.IO)

    /**
     * The param is converted to a request model first. On success the whole body, not a data
     * field, is mapped to Success. This flow has no catch or flowOn, so exceptions reach the
     * collector, and it runs in the collector's context.
     */
    override fun attachTeamToCompetition(competitionTeamParam: CompetitionTeamParam) = flow<Result<Success>> {
        val request = competitionTeamParam.toRequest()
        val response = service.attachTeamToCompetition(request)
        if (response.isSuccessful) {
            val body = response.body()!!.toDomain()
            emit(Result.Success(body))
        } else {
            val error = response.errorBody()!!.charStream()
            val errorResp = Gson().fromJson(error, ErrorResponse::class.java)
            emit(
                Result.Error(
                    errorResp.data.message ?: "Неизвестная серверная ошибка",
                ),
            )
        }
    }

    /**
     * Mirrors attachTeamToCompetition for the detach endpoint, with the same mapping, error
     * handling and collector context.
     */
    override fun detachTeamFromCompetition(competitionTeamParam: CompetitionTeamParam) = flow<Result<Success>> {
        val request = competitionTeamParam.toRequest()
        val response = service.detachTeamFromCompetition(request)
        if (response.isSuccessful) {
            val body = response.body()!!.toDomain()
            emit(Result.Success(body))
        } else {
            val error = response.errorBody()!!.charStream()
            val errorResp = Gson().fromJson(error, ErrorResponse::class.java)
            emit(
                Result.Error(
                    errorResp.data.message ?: "Неизвестная серверная ошибка",
                ),
            )
        }
    }
}
