/*
 * Declares network access to statistics: a suspend fetch for the current user, and a
 * Result-wrapped flow for any user by id.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics

interface StatisticsRemoteDataSource {

    suspend fun getMyStatistics(): Statistics
    fun getUserStatistics(userId: Int): Flow<Result<Statistics>>
}
