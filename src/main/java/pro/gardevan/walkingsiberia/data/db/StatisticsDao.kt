/*
 * Room access to step statistics cached per period: today and total are read as single entities,
 * while week, month and year are read as lists. Each table has its own REPLACE insert and full
 * delete, so one period can be cleared and reloaded without touching the others.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.data.entities.MonthEntity
import pro.gardevan.walkingsiberia.data.entities.TodayEntity
import pro.gardevan.walkingsiberia.data.entities.TotalEntity
import pro.gardevan.walkingsiberia.data.entities.WeekEntity
import pro.gardevan.walkingsiberia.data.entities.YearEntity

@Dao
interface StatisticsDao {
    /**
     * A single-object return maps only the first row if today_table holds more than one.
     */
    @Query("SELECT * FROM today_table")
    fun getTodayStatistics(): Flow<TodayEntity>

    @Query("SELECT * FROM week_table")
    fun getWeekStatistics(): Flow<List<WeekEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWeek(week: Array<WeekEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToday(today: Array<TodayEntity>)

    /**
     * Unlike the inserts, these deletes are not suspend functions and run on the caller's thread;
     * the builder does not allow main-thread queries, so Room throws if they are called from the
     * main thread.
     */
    @Query("DELETE FROM today_table")
    fun deleteTodayStatistics()

    @Query("DELETE FROM total_table")
    fun deleteTotalStatistics()

    @Query("DELETE FROM year_table")
    fun deleteYearStatistics()

    @Query("DELETE FROM month_table")
    fun deleteMonthStatistics()

    @Query("DELETE FROM week_table")
    fun deleteWeekStatistics()

    @Query("SELECT * FROM month_table")
    fun getMonthStatistics(): Flow<List<MonthEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMonth(month: Array<MonthEntity>)

    @Query("SELECT * FROM year_table")
    fun getYearStatistics(): Flow<List<YearEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertYear(year: Array<YearEntity>)

    @Query("SELECT * FROM total_table")
    fun getTotalStatistics(): Flow<TotalEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTotal(total: Array<TotalEntity>)
}
