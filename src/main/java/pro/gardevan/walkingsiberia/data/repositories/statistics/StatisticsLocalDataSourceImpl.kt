/*
 * Moves statistics between domain objects and stored entities through a single DAO, holding no
 * state of its own. Writes and clears are suspend calls that touch the today, week, month, year
 * and total stores one after another. Reads return the DAO's flows, with each emission converted
 * to its domain type.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import pro.gardevan.walkingsiberia.data.db.StatisticsDao
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toDomainMonthEntity
import pro.gardevan.walkingsiberia.data.mappers.toDomainWeekEntity
import pro.gardevan.walkingsiberia.data.mappers.toDomainYearEntity
import pro.gardevan.walkingsiberia.data.mappers.toEntity
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year

class StatisticsLocalDataSourceImpl @Inject constructor(
    private val statisticsDao: StatisticsDao,
) : StatisticsLocalDataSource {
    /**
     * Each period is written by its own DAO call and nothing here groups them, so a failure
     * partway leaves earlier periods stored. Each period's mapped rows go as one array, so an
     * empty array writes nothing; total is a single row.
     */
    override suspend fun addStatistics(statistics: Statistics) {
        statisticsDao.insertToday(statistics.today.toEntity())
        statisticsDao.insertWeek(statistics.week.toEntity())
        statisticsDao.insertMonth(statistics.month.toEntity())
        statisticsDao.insertYear(statistics.year.toEntity())
        statisticsDao.insertTotal(arrayOf(statistics.total.toEntity()))
    }

    /**
     * Deletes run in the same period order as the inserts, with nothing grouping them, so a
     * failure partway leaves the later periods still stored.
     */
    override suspend fun clearStatistics() {
        statisticsDao.deleteTodayStatistics()
        statisticsDao.deleteWeekStatistics()
        statisticsDao.deleteMonthStatistics()
        statisticsDao.deleteYearStatistics()
        statisticsDao.deleteTotalStatistics()
    }

    /**
     * mapNotNull skips any emission the mapper turns into null, so collectors wait for the next
     * one instead of receiving null; the other four reads behave the same way.
     */
    override fun getTodayStatistics(): Flow<Today> {
        return statisticsDao.getTodayStatistics().mapNotNull { it.toDomain() }
    }

    /**
     * The week, month and year reads each convert a whole emission into a list of domain rows with
     * a mapper specific to that period.
     */
    override fun getWeekStatistics(): Flow<List<Week>> {
        return statisticsDao.getWeekStatistics().mapNotNull { it.toDomainWeekEntity() }
    }

    override fun getMonthStatistics(): Flow<List<Month>> {
        return statisticsDao.getMonthStatistics().mapNotNull { it.toDomainMonthEntity() }
    }

    override fun getYearStatistics(): Flow<List<Year>> {
        return statisticsDao.getYearStatistics().mapNotNull { it.toDomainYearEntity() }
    }

    /**
     * The total is written as a one-element array, and this read maps it back as a single object
     * rather than a list.
     */
    override fun getTotalStatistics(): Flow<Total> {
        return statisticsDao.getTotalStatistics().mapNotNull { it.toDomain() }
    }
}
