/*
 * Implements the domain TeamsRepository by handing every call straight to TeamsRemoteDataSource,
 * with no caching, mapping or state of its own. Mutations (create, update, add or remove a user,
 * delete, join, leave) return a flow of Result<Success>, and single-team lookups return a flow of
 * Result<Team>. The lists of teams and of team members come back as Flow<PagingData>, so the pages
 * load as the caller collects them. Arguments pass through unchanged, so any checks and error
 * handling are left to the data source.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import androidx.paging.PagingData
import javax.inject.Inject
import javax.inject.Singleton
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
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

/**
 * One instance is shared through injection, and it holds only the data source reference, so
 * sharing it adds no mutable state.
 */
@Singleton
class TeamsRepositoryImpl @Inject constructor(
    private val remoteDataSource: TeamsRemoteDataSource,
) : TeamsRepository {
    /**
     * The result is delivered as a Result emission on the returned flow, as with the other
     * mutation methods below.
     */
    override suspend fun createTeam(createParam: TeamCreateParam): Flow<Result<Success>> =
        remoteDataSource.createTeam(createParam)

    override suspend fun updateTeam(updateParam: TeamUpdateParam): Flow<Result<Success>> =
        remoteDataSource.updateTeam(updateParam)

    override suspend fun addUserToTeam(teamUserParam: TeamUserParam): Flow<Result<Success>> =
        remoteDataSource.addUserToTeam(teamUserParam)

    override suspend fun deleteUserFromTeam(teamUserParam: TeamUserParam): Flow<Result<Success>> =
        remoteDataSource.deleteUserFromTeam(teamUserParam)

    override suspend fun deleteTeam(deleteParam: TeamDeleteParam): Flow<Result<Success>> =
        remoteDataSource.deleteTeam(deleteParam)

    override suspend fun joinToTeam(joinParam: TeamJoinParam): Flow<Result<Success>> =
        remoteDataSource.joinToTeam(joinParam)

    override suspend fun leaveFromTeam(leaveParam: TeamLeaveParam): Flow<Result<Success>> =
        remoteDataSource.leaveFromTeam(leaveParam)

    /**
     * This is not a suspend function because it just returns the paging flow, with competitionId,
     * search and isDisabled forwarded by name.
     */
    override fun getTeams(
        competitionId: Int,
        search: String,
        isDisabled: Boolean,
    ): Flow<PagingData<Team>> =
        remoteDataSource.getTeams(
            competitionId = competitionId,
            search = search,
            isDisabled = isDisabled
        )

    override suspend fun getMyTeam(competitionId: Int): Flow<Result<Team>> =
        remoteDataSource.getMyTeam(competitionId)

    override fun getUserTeam(): Flow<Result<Team>> =
        remoteDataSource.getUserTeam()

    override fun getUserTeamByUserId(userId: Int): Flow<Result<Team>> =
        remoteDataSource.getUserTeamByUserId(userId)

    override suspend fun getTeamById(teamId: Int): Flow<Result<Team>> =
        remoteDataSource.getTeamById(teamId)

    override fun getTeamUsers(teamId: Int, isDisabled: Boolean): Flow<PagingData<User>> =
        remoteDataSource.getTeamUsers(teamId = teamId, isDisabled = isDisabled)

    /**
     * Works like getTeamUsers but also passes competitionId, which the data source gets alongside
     * the team and the disabled flag.
     */
    override fun getTeamUsersWithStatistics(
        teamId: Int,
        competitionId: Int,
        isDisabled: Boolean,
    ): Flow<PagingData<User>> = remoteDataSource.getTeamUsersWithStatistics(
        teamId = teamId,
        competitionId = competitionId,
        isDisabled = isDisabled
    )
}
