/*
 * Room access to cached competitions: both reads are Flows that re-emit whenever competition_table
 * changes, and the joined subset is the rows whose is_joined flag is 1.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.data.entities.CompetitionEntity

@Dao
interface CompetitionDao {
    @Query("SELECT * FROM competition_table")
    fun getAllCompetitions(): Flow<List<CompetitionEntity>>

    @Query("SELECT * FROM competition_table WHERE is_joined = 1")
    fun getMyCompetitions(): Flow<List<CompetitionEntity>>

    @Query("DELETE FROM competition_table")
    suspend fun deleteCompetitions()

    /**
     * Clears only joined rows and leaves the others in place; if no row has is_joined = 1, nothing
     * is deleted.
     */
    @Query("DELETE FROM competition_table WHERE is_joined = 1")
    suspend fun deleteMyCompetitions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompetition(competitions: Array<CompetitionEntity>)
}
