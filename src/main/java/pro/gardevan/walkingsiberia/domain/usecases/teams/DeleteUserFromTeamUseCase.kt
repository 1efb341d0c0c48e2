/*
 * Asks TeamsRepository to remove a user from a team, using the same TeamUserParam type that
 * AddUserToTeamUseCase takes.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUserParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class DeleteUserFromTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Returns the repository flow directly, so whatever it emits reaches the caller unaltered.
     */
    suspend operator fun invoke(teamUserParam: TeamUserParam): Flow<Result<Success>> {
        return repository.deleteUserFromTeam(teamUserParam)
    }

}
