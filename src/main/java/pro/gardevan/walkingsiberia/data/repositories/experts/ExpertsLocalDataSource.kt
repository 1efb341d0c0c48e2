/*
 * Declares the local storage contract for experts and their questions: reads are exposed as flows,
 * while bulk inserts and full deletes are suspending calls.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Question

interface ExpertsLocalDataSource {

    fun getExperts(): Flow<List<Expert>>

    fun getQuestions(expertId: Int): Flow<List<Question>>

    suspend fun addExperts(experts: Array<Expert>)

    suspend fun addQuestions(questions: Array<Question>)

    suspend fun deleteExperts()

    suspend fun deleteQuestions()
}
