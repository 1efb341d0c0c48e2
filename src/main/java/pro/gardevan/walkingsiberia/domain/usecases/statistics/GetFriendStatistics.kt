/*
 * Fetches another user's statistics by passing the given user id to the repository's user
 * statistics call.
 */
package pro.gardevan.walkingsiberia.domain.usecases.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

class GetFriendStatistics @Inject constructor(
    private val repository: StatisticsRepository
) {
    /**
     * The named argument marks which parameter receives the id, and the Result-wrapped flow is
     * returned unchanged.
     */
    operator fun invoke(userId: Int): Flow<Result<Statistics>> = repository.getUserStatistics(userId = userId)
}
