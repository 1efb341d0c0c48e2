/*
 * Declares the domain contract for statistics: totals, today's figures, week, month and year
 * lists, statistics for a given user id, and refreshMyStatistics. The period getters emit bare
 * values with no Result wrapper, while the per-user read and the refresh report their outcome
 * through Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year

interface StatisticsRepository {

    fun getTotalStatistics(): Flow<Total>

    fun getTodayStatistics(): Flow<Today>

    fun getWeekStatistics(): Flow<List<Week>>

    fun getMonthStatistics(): Flow<List<Month>>

    fun getYearStatistics(): Flow<List<Year>>

    fun getUserStatistics(userId: Int): Flow<Result<Statistics>>

    /**
     * Yields only Success and returns no statistics itself.
     */
    fun refreshMyStatistics(): Flow<Result<Success>>
}
