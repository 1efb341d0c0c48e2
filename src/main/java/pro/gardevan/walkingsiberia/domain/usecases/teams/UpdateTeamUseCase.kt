/*
 * Delegates a team update to TeamsRepository.updateTeam, passing the TeamUpdateParam through and
 * returning its result flow as is.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUpdateParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class UpdateTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Declared suspend, so it must run inside a coroutine, and nothing is added to the repository
     * call.
     */
    suspend operator fun invoke(updateParam: TeamUpdateParam): Flow<Result<Success>> {
        return repository.updateTeam(updateParam)
    }
}
