/*
 * Returns the questions for one expert by passing expertId straight to
 * ExpertsRepository.getQuestions; the id is not checked, and the returned Flow of Result is
 * neither collected nor changed here.
 */
package pro.gardevan.walkingsiberia.domain.usecases.experts

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Question
import pro.gardevan.walkingsiberia.domain.repositories.ExpertsRepository

class GetQuestionsUseCase @Inject constructor(
    private val repository: ExpertsRepository
) {
    operator fun invoke(expertId: Int): Flow<Result<List<Question>>> {
        return repository.getQuestions(expertId)
    }
}
