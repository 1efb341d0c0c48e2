/*
 * Room access to cached experts and their questions, kept in two tables linked by
 * questions_table.expert_id. Reads are Flows that re-emit after writes, and each table has its own
 * full delete and REPLACE insert.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.data.entities.ExpertEntity
import pro.gardevan.walkingsiberia.data.entities.QuestionEntity

@Dao
interface ExpertDao {
    @Query("SELECT * FROM experts_table")
    fun getAllExperts(): Flow<List<ExpertEntity>>

    /**
     * Filters on expert_id, so an expert with no stored questions yields an empty list rather than
     * no emission.
     */
    @Query("SELECT * FROM questions_table WHERE expert_id = :expertId")
    fun getQuestions(expertId: Int): Flow<List<QuestionEntity>>

    @Query("DELETE FROM experts_table")
    suspend fun deleteExperts()

    @Query("DELETE FROM questions_table")
    suspend fun deleteQuestions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExpert(experts: Array<ExpertEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestion(questions: Array<QuestionEntity>)
}
