/*
 * Streams the list of week statistics straight from the repository, without a Result wrapper.
 */
package pro.gardevan.walkingsiberia.domain.usecases.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

class GetWeekStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) {
    /**
     * Each emission is a whole List<Week>, not one week at a time.
     */
    operator fun invoke(): Flow<List<Week>> = repository.getWeekStatistics()
}
