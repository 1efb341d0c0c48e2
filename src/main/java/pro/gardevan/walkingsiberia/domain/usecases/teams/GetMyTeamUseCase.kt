/*
 * Looks up the team returned by TeamsRepository.getMyTeam for one competition id and passes its
 * flow back.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetMyTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * The competition id is forwarded by name and is not range-checked here.
     */
    suspend operator fun invoke(competitionId: Int): Flow<Result<Team>> {
        return repository.getMyTeam(competitionId = competitionId)
    }
}
