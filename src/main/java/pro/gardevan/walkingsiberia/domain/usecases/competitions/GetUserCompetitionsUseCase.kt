/*
 * Returns the competitions of the user with the given id from the injected competitions repository
 * as an unchanged flow of results.
 */
package pro.gardevan.walkingsiberia.domain.usecases.competitions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository

class GetUserCompetitionsUseCase @Inject constructor(
    private val repository: CompetitionsRepository
) {
    /**
     * The user id is forwarded as given, with no check.
     */
    operator fun invoke(userId: Int): Flow<Result<List<Competition>>> = repository.getUserCompetitions(userId)
}
