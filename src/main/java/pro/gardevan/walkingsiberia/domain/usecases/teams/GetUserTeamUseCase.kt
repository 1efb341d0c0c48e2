/*
 * Returns the flow from TeamsRepository.getUserTeam, which takes no arguments.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetUserTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Takes no input, so the repository alone decides which user's team is returned.
     */
    operator fun invoke(): Flow<Result<Team>> {
        return repository.getUserTeam()
    }
}
