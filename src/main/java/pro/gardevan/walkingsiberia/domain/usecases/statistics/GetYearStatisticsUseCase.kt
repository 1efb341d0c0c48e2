/*
 * Streams the list of year statistics straight from the repository, without a Result wrapper.
 */
package pro.gardevan.walkingsiberia.domain.usecases.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.statistics.Year
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

class GetYearStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) {
    /**
     * Each emission is a whole List<Year>, not one year at a time.
     */
    operator fun invoke(): Flow<List<Year>> = repository.getYearStatistics()
}
