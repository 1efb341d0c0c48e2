/*
 * Sends a question described by a QuestionParam through ExpertsRepository.sendQuestion and returns
 * its Flow of Result wrapping Success; invoke is not suspend, so getting the flow needs no
 * coroutine, but collecting it does.
 */
package pro.gardevan.walkingsiberia.domain.usecases.experts

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam
import pro.gardevan.walkingsiberia.domain.repositories.ExpertsRepository

class SendQuestionUseCase @Inject constructor(
    private val repository: ExpertsRepository
) {
    operator fun invoke(questionParam: QuestionParam): Flow<Result<Success>> {
        return repository.sendQuestion(questionParam = questionParam)
    }
}
