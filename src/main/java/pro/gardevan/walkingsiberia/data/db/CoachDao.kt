/*
 * Room access to cached coaches: getCoaches streams the whole coach_table and emits again after
 * each change, while deleteCoaches and insertCoach let callers replace that cache.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.data.entities.CoachEntity

@Dao
interface CoachDao {
    @Query("SELECT * FROM coach_table")
    fun getCoaches(): Flow<List<CoachEntity>>

    @Query("DELETE FROM coach_table")
    suspend fun deleteCoaches()

    /**
     * REPLACE deletes any stored row with the same primary key before inserting, so inserting an
     * existing coach id overwrites that coach.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoach(coaches: Array<CoachEntity>)
}
