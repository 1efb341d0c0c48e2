/*
 * Wraps each team call to the remote SiberiaApi in a cold Flow that, per collection, sends one
 * request and emits one Result. For a 2xx response the body is mapped to a domain value with the
 * data mappers. Otherwise the server's message is read from the error body, parsed as
 * ErrorResponse. Any exception thrown while building the request, reading the body or parsing the
 * error is turned into Result.Error by catch, and flowOn(Dispatchers.IO) moves that upstream work
 * off the collector's dispatcher. List queries instead return Paging flows whose paging sources
 * share the same service and the page size from the companion object.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toAddRequest
import pro.gardevan.walkingsiberia.data.mappers.toDeleteRequest
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamCreateParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamDeleteParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamJoinParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamLeaveParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUpdateParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUserParam

/**
 * Holds only the injected service and no mutable state, so calls do not depend on one another and
 * can be collected in any order or repeatedly; each collection sends a fresh request.
 */
class TeamsRemoteDataSourceImpl @Inject constructor(private val service: SiberiaApi): TeamsRemoteDataSource {

    /**
     * The operator order matters: catch sits above flowOn, so it only sees exceptions from the
     * request block and never from the collector. An exception whose message is null still yields
     * the fixed fallback text.
     */
    override suspend fun createTeam(createParam: TeamCreateParam) = flow {
        val response = service.createTeam(createParam.toRequest())
        // isSuccessful is true only for HTTP codes 200 to 299; any other code, such as 400 or 500,
        // takes the error-body branch.
        if (response.isSuccessful) {
            // The non-null assertion means a 2xx reply with no body throws a NullPointerException.
            // catch then reports that as Result.Error, not as a success.
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            // A new Gson instance parses the error stream on every failure. If the error body is
            // missing, empty or not shaped like ErrorResponse, the assertion, the parse or the
            // .data access throws, and catch reports that exception's message instead.
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            // A parsed error whose message field is null falls back to the same fixed text that
            // catch uses, so callers always get a non-null message.
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * Same single-request pattern as createTeam, using the update request mapped from
     * TeamUpdateParam.
     */
    override suspend fun updateTeam(updateParam: TeamUpdateParam) = flow {
        val response = service.updateTeam(updateParam.toRequest())
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * TeamUserParam is mapped with toAddRequest here and with toDeleteRequest in
     * deleteUserFromTeam, so one parameter type feeds two different request bodies.
     */
    override suspend fun addUserToTeam(teamUserParam: TeamUserParam) = flow {
        val response = service.addUserToTeam(teamUserParam.toAddRequest())
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * Mirrors addUserToTeam, with only the request mapping and the endpoint changed.
     */
    override suspend fun deleteUserFromTeam(teamUserParam: TeamUserParam) = flow {
        val response = service.deleteUserFromTeam(teamUserParam.toDeleteRequest())
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    override suspend fun deleteTeam(deleteParam: TeamDeleteParam) = flow {
        val response = service.deleteTeam(deleteParam.toRequest())
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as the calls above, built from TeamJoinParam.
     */
    override suspend fun joinToTeam(joinParam: TeamJoinParam) = flow {
        val response = service.joinToTeam(joinParam.toRequest())
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as the calls above, built from TeamLeaveParam.
     */
    override suspend fun leaveFromTeam(leaveParam: TeamLeaveParam) = flow {
        val response = service.leaveFromTeam(
            leaveParam.toRequest()
        )
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)


    /**
     * Not suspend: building a Pager sends no request. The factory lambda builds a new
     * TeamsPagingSource each time paging invalidates, because a PagingSource cannot be reused once
     * invalidated. The filters are captured when the call is made, so new filters need a new call.
     */
    override fun getTeams(competitionId: Int, search: String, isDisabled: Boolean) = Pager(
        config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { TeamsPagingSource(service, competitionId, search, isDisabled) }
    ).flow

    /**
     * The body wraps the team in a nullable data field. A 2xx reply with data set to null
     * therefore emits Result.Success carrying null, not an error, and collectors must handle an
     * absent team.
     */
    override suspend fun getMyTeam(competitionId: Int): Flow<Result<Team>> = flow<Result<Team>> {
        val response = service.getMyTeam(competitionId)
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.data?.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)


    /**
     * Unlike getMyTeam this is not suspend, but the returned flow behaves the same way: no request
     * is sent until it is collected.
     */
    override fun getUserTeam(): Flow<Result<Team>> = flow {
        val response = service.getUserTeam()
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.data?.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * Same null-data handling as getMyTeam, looked up by userId rather than for the current user.
     */
    override fun getUserTeamByUserId(userId: Int): Flow<Result<Team>> = flow {
        val response = service.getUserTeamByUserId(userId)
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.data?.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)

    /**
     * Same null-data handling as getMyTeam: an unknown team answered with 2xx and no data becomes
     * Result.Success with a null value.
     */
    override suspend fun getTeamById(teamId: Int): Flow<Result<Team>> = flow {
        val response = service.getTeamById(teamId)
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.data?.toDomain()))
        } else {
            val errorMessage = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message
            emit(
                Result.Error(
                    errorMessage ?: "Неизвестная серверная ошибка"
                )
            )
        }
    }.catch { emit(Result.Error(it.message ?: "Неизвестная серверная ошибка")) }.flowOn(Dispatchers.IO)


    /**
     * Same Pager setup as getTeams, paging over a team's members. A fresh TeamUsersPagingSource is
     * built on each invalidation.
     */
    override fun getTeamUsers(teamId: Int, isDisabled: Boolean) = Pager(
        config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { TeamUsersPagingSource(service, teamId, isDisabled) }
    ).flow

    /**
     * Pages team members along with their statistics for one competition. All three arguments are
     * captured for every paging source the factory creates.
     */
    override fun getTeamUsersWithStatistics(
        teamId: Int,
        competitionId: Int,
        isDisabled: Boolean
    ) = Pager(
        config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = {
            TeamUsersWithStatisticsPagingSource(
                service, teamId, competitionId, isDisabled
            )
        }
    ).flow

    companion object {
        /**
         * Shared by all three pagers. With placeholders off and no initialLoadSize set,
         * PagingConfig defaults the first load to three pages (15 items) and each later load to 5
         * items.
         */
        const val NETWORK_PAGE_SIZE = 5
    }
}
