/*
 * Forwards a TeamJoinParam to TeamsRepository.joinToTeam and returns the resulting flow of
 * Result<Success> without change.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamJoinParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class JoinTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Declared suspend, so a coroutine is needed to obtain the flow, and no validation happens
     * before the call.
     */
    suspend operator fun invoke(joinParam: TeamJoinParam): Flow<Result<Success>> {
        return repository.joinToTeam(joinParam)
    }
}
