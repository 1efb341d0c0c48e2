/*
 * Implements the local experts store by passing every call to ExpertDao. Reads wrap the DAO flows
 * in a map that converts each emitted list into domain entities. Writes convert domain arrays with
 * toEntity before inserting them.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pro.gardevan.walkingsiberia.data.db.ExpertDao
import pro.gardevan.walkingsiberia.data.mappers.toDomainExpertEntity
import pro.gardevan.walkingsiberia.data.mappers.toDomainQuestionEntity
import pro.gardevan.walkingsiberia.data.mappers.toEntity
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Question

class ExpertsLocalDataSourceImpl @Inject constructor(
    private val expertDao: ExpertDao,
) : ExpertsLocalDataSource {

    override fun getExperts(): Flow<List<Expert>> {
        return expertDao.getAllExperts().map { it.toDomainExpertEntity() }
    }

    override fun getQuestions(expertId: Int): Flow<List<Question>> {
        // Filtering by expertId is left to the DAO; each list it emits is converted as a whole.
        return expertDao.getQuestions(expertId).map { it.toDomainQuestionEntity() }
    }

    override  suspend fun addExperts(experts: Array<Expert>) {
        // The converted array is passed as it is; an empty array inserts nothing.
        expertDao.insertExpert(experts.toEntity())
    }

    override suspend fun addQuestions(questions: Array<Question>) {
        expertDao.insertQuestion(questions.toEntity())
    }

    override suspend fun deleteExperts() {
        // Experts and questions are cleared by separate calls, so clearing both takes
        // deleteExperts and deleteQuestions.
        expertDao.deleteExperts()
    }

    override suspend fun deleteQuestions() {
        expertDao.deleteQuestions()
    }


}
