/*
 * Loads a single competition by id through the injected competitions repository and returns its
 * flow of results unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.competitions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository

class GetCompetitionUseCase @Inject constructor(
    private val repository: CompetitionsRepository
) {
    /**
     * The id is forwarded as given, with no range check.
     */
    operator fun invoke(id: Int): Flow<Result<Competition>> = repository.getCompetition(id)
}
