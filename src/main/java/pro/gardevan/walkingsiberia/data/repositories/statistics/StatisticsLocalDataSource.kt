/*
 * Declares the local store of the user's statistics: suspend calls that wipe and write one
 * Statistics value, and flows that expose today, week, month, year and total views of what is
 * stored.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year

interface StatisticsLocalDataSource {
    /**
     * The repository refresh calls this before addStatistics, so stored data is replaced rather
     * than merged.
     */
    suspend fun clearStatistics()
    suspend fun addStatistics(statistics: Statistics)

    fun getTodayStatistics(): Flow<Today>
    fun getWeekStatistics(): Flow<List<Week>>
    fun getMonthStatistics(): Flow<List<Month>>
    fun getYearStatistics(): Flow<List<Year>>
    fun getTotalStatistics(): Flow<Total>
}
