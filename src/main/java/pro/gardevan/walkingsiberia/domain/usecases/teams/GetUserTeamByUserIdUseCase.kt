/*
 * Looks up a team for a given user id through TeamsRepository and returns the result flow.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetUserTeamByUserIdUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Not suspend, unlike GetMyTeamUseCase, so it can be called outside a coroutine.
     */
    operator fun invoke(userId: Int): Flow<Result<Team>> {
        return repository.getUserTeamByUserId(userId)
    }
}
