/*
 * Loads a single team by its id through TeamsRepository, returning the flow of Result<Team> as the
 * repository produces it.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * No caching or mapping happens here.
     */
    suspend operator fun invoke(teamId: Int): Flow<Result<Team>> {
        return repository.getTeamById(teamId)
    }
}
