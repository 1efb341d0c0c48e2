/*
 * Sends a TeamLeaveParam to TeamsRepository.leaveFromTeam and returns its flow of Result<Success>
 * unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamLeaveParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class LeaveTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * This suspend entry point adds nothing, so the repository alone decides what success or
     * failure means.
     */
    suspend operator fun invoke(leaveParam: TeamLeaveParam): Flow<Result<Success>> {
        return repository.leaveFromTeam(leaveParam)
    }
}
