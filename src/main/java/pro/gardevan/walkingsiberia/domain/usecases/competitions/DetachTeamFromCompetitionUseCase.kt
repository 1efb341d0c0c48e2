/*
 * Detaches a team from a competition by forwarding the parameter object to the injected
 * competitions repository and returning its flow of results.
 */
package pro.gardevan.walkingsiberia.domain.usecases.competitions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository

class DetachTeamFromCompetitionUseCase @Inject constructor(
    private val repository: CompetitionsRepository
) {
    /**
     * Takes the same CompetitionTeamParam type as AttachTeamToCompetitionUseCase and passes it
     * through unchanged.
     */
    operator fun invoke(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>> =
        repository.detachTeamFromCompetition(competitionTeamParam)
}
