/*
 * Declares the domain contract for experts: listing them, loading the questions tied to one expert
 * by id, and sending a new question. All three calls are non-suspending and return Flows of
 * Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Question
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam

interface ExpertsRepository {

    fun getExperts(): Flow<Result<List<Expert>>>

    fun getQuestions(expertId: Int): Flow<Result<List<Question>>>

    fun sendQuestion(questionParam: QuestionParam): Flow<Result<Success>>
}
