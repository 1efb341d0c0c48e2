/*
 * Returns the full competition list from the injected competitions repository as a flow of
 * results, adding no filtering of its own.
 */
package pro.gardevan.walkingsiberia.domain.usecases.competitions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository

class GetCompetitionsUseCase @Inject constructor(
    private val repository: CompetitionsRepository
) {
    /**
     * Takes no user argument, unlike GetUserCompetitionsUseCase.
     */
    operator fun invoke(): Flow<Result<List<Competition>>> = repository.getCompetitions()
}
