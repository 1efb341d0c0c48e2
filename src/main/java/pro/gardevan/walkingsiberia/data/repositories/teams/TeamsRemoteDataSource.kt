/*
 * Declares the remote team calls. Seven changes (creating, updating and deleting a team, adding
 * and removing a member, joining and leaving) each return a Flow carrying a Result of Success.
 * Four lookups return a Flow carrying a Result of Team, and three lists (a competition's teams and
 * a team's members with or without statistics) come back as paged flows.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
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
 * Remote team access: paged lists come as PagingData, single calls as a Flow of one Result.
 */
interface TeamsRemoteDataSource {

    suspend fun createTeam(createParam: TeamCreateParam): Flow<Result<Success>>

    suspend fun updateTeam(updateParam: TeamUpdateParam): Flow<Result<Success>>

    suspend fun addUserToTeam(teamUserParam: TeamUserParam): Flow<Result<Success>>

    suspend fun deleteUserFromTeam(teamUserParam: TeamUserParam): Flow<Result<Success>>

    suspend fun deleteTeam(deleteParam: TeamDeleteParam): Flow<Result<Success>>

    suspend fun joinToTeam(joinParam: TeamJoinParam): Flow<Result<Success>>

    suspend fun leaveFromTeam(leaveParam: TeamLeaveParam): Flow<Result<Success>>

    fun getTeams(competitionId: Int, search: String, isDisabled: Boolean): Flow<PagingData<Team>>

    suspend fun getMyTeam(competitionId: Int): Flow<Result<Team>>

    /**
     * This lookup and the one by user id are plain functions returning Flows, unlike the
     * suspending team lookups, so callers can get them outside a coroutine.
     */
    fun getUserTeam(): Flow<Result<Team>>

    fun getUserTeamByUserId(userId: Int): Flow<Result<Team>>

    suspend fun getTeamById(teamId: Int): Flow<Result<Team>>

    /**
     * Non-suspending, like the other paged lists, so the flow can be built outside a coroutine.
     */
    fun getTeamUsers(teamId: Int, isDisabled: Boolean): Flow<PagingData<User>>

    fun getTeamUsersWithStatistics(
        teamId: Int,
        competitionId: Int,
        isDisabled: Boolean
    ): Flow<PagingData<User>>
}
