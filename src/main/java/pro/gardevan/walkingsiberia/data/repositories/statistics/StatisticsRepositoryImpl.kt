/*
 * Combines the remote and local statistics sources behind StatisticsRepository. A refresh pulls
 * the current user's statistics from the network and replaces the local copy. The today, week,
 * month, year and total reads stream straight from local storage, so they reflect only what the
 * last refresh stored. Other users' statistics bypass storage and come directly from the remote
 * flow.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

@Singleton
class StatisticsRepositoryImpl @Inject constructor(
    private val remoteDataSource: StatisticsRemoteDataSource,
    private val localDataSource: StatisticsLocalDataSource
) : StatisticsRepository {

    override fun refreshMyStatistics(): Flow<Result<Success>> = flow {
        try {
            val myStatistics = remoteDataSource.getMyStatistics()

            // Clearing first and then adding means the stored statistics are replaced by the
            // fetched ones, not merged with them.
            localDataSource.clearStatistics()
            localDataSource.addStatistics(myStatistics)

            emit(Result.Success(Success(true)))
        } catch (e: IOException) {
            emit(Result.Error(e.message ?: ""))
        }
    }.catch { e ->
        emit(Result.Failure(e))
    }.flowOn(Dispatchers.IO)

    /**
     * Passes the remote flow through unchanged, so callers see its Success, Error and Failure
     * mapping, and nothing is saved locally.
     */
    override fun getUserStatistics(userId: Int): Flow<Result<Statistics>> =
        remoteDataSource.getUserStatistics(userId)

    override fun getTodayStatistics(): Flow<Today> = localDataSource.getTodayStatistics()

    override fun getWeekStatistics(): Flow<List<Week>> = localDataSource.getWeekStatistics()

    override fun getMonthStatistics(): Flow<List<Month>> = localDataSource.getMonthStatistics()

    override fun getYearStatistics(): Flow<List<Year>> = localDataSource.getYearStatistics()

    override fun getTotalStatistics(): Flow<Total> = localDataSource.getTotalStatistics()
}
