/*
 * Declares the network contract for experts: the two fetches are suspending calls returning
 * StoredType, while sendQuestion returns a Flow of Result wrapping Success.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam

interface ExpertsRemoteDataSource {
    suspend fun getExperts(): StoredType

    suspend fun getQuestions(expertId: Int): StoredType

    fun sendQuestion(questionParam: QuestionParam): Flow<Result<Success>>
}
