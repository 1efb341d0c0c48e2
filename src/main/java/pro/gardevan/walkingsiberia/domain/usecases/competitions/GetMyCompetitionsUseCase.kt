/*
 * Returns the competitions from the repository's getMyCompetitions call as a flow of results and
 * passes it through unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.competitions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository

class GetMyCompetitionsUseCase @Inject constructor(
    private val repository: CompetitionsRepository
) {
    /**
     * Needs no user id, because the repository decides which competitions to return.
     */
    operator fun invoke(): Flow<Result<List<Competition>>> = repository.getMyCompetitions()
}
