/*
 * Asks the repository to refresh the current user's statistics and returns its Result<Success>
 * flow.
 */
package pro.gardevan.walkingsiberia.domain.usecases.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

class RefreshMyStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) {
    /**
     * Unlike the read-only statistics use cases here, this one reports success or failure as
     * Result values.
     */
    operator fun invoke(): Flow<Result<Success>> =
        repository.refreshMyStatistics()
}
