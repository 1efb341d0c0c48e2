/*
 * Sends a team deletion request through TeamsRepository and returns its flow of Result values
 * without transforming them.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamDeleteParam
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class DeleteTeamUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Declared suspend, so it is invoked from a coroutine, and the delete parameter is passed on
     * as is.
     */
    suspend operator fun invoke(deleteParam: TeamDeleteParam): Flow<Result<Success>> {
        return repository.deleteTeam(deleteParam)
    }
}
