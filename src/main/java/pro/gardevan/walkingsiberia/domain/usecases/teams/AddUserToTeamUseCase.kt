/*
 * Hands a request to put a user into a team to TeamsRepository and returns its flow of results
 * unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUserParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class AddUserToTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Declared suspend, so callers need a coroutine even to obtain the flow.
     */
    suspend operator fun invoke(teamUserParam: TeamUserParam): Flow<Result<Success>> {
        return repository.addUserToTeam(teamUserParam)
    }
}
