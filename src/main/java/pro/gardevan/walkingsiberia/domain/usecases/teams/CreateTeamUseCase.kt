/*
 * Passes a team creation request to TeamsRepository, returning the repository's result flow with
 * no checks or mapping added.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamCreateParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class CreateTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * The parameter object reaches createTeam as received, and nothing is validated here.
     */
    suspend operator fun invoke(createParam: TeamCreateParam): Flow<Result<Success>> {
        return repository.createTeam(createParam)
    }
}
