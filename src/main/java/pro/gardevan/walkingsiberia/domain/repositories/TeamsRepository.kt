/*
 * Declares the domain contract for teams within competitions: paged team and member lists, a team
 * looked up by id, by competition or by user, and membership and lifecycle operations. Paged
 * queries are plain functions returning PagingData flows. Every mutation and the id and
 * competition lookups suspend and return Flows of Result carrying Success or a Team. getUserTeam
 * and getUserTeamByUserId are the only non-paged calls that do not suspend.
 */
package pro.gardevan.walkingsiberia.domain.repositories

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

interface TeamsRepository {

    fun getTeams(competitionId: Int, search: String, isDisabled: Boolean): Flow<PagingData<Team>>

    fun getTeamUsers(teamId: Int, isDisabled: Boolean): Flow<PagingData<User>>

    /**
     * Unlike getTeamUsers, this call also needs competitionId.
     */
    fun getTeamUsersWithStatistics(
        teamId: Int,
        competitionId: Int,
        isDisabled: Boolean,
    ): Flow<PagingData<User>>

    suspend fun getTeamById(teamId: Int): Flow<Result<Team>>

    suspend fun getMyTeam(competitionId: Int): Flow<Result<Team>>

    /**
     * Adding and removing a member both take TeamUserParam.
     */
    suspend fun addUserToTeam(teamUserParam: TeamUserParam): Flow<Result<Success>>

    suspend fun deleteUserFromTeam(teamUserParam: TeamUserParam): Flow<Result<Success>>

    suspend fun createTeam(createParam: TeamCreateParam): Flow<Result<Success>>

    suspend fun updateTeam(updateParam: TeamUpdateParam): Flow<Result<Success>>

    suspend fun deleteTeam(deleteParam: TeamDeleteParam): Flow<Result<Success>>

    /**
     * joinToTeam and leaveFromTeam each take their own parameter type, separate from the
     * TeamUserParam used by addUserToTeam.
     */
    suspend fun joinToTeam(joinParam: TeamJoinParam): Flow<Result<Success>>

    suspend fun leaveFromTeam(leaveParam: TeamLeaveParam): Flow<Result<Success>>

    /**
     * Takes no argument, unlike getUserTeamByUserId and getMyTeam, which take a userId and a
     * competitionId.
     */
    fun getUserTeam(): Flow<Result<Team>>

    fun getUserTeamByUserId(userId: Int): Flow<Result<Team>>
}
