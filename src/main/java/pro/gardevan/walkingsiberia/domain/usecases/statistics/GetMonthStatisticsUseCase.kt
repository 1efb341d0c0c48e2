/*
 * Streams the list of month statistics straight from the repository, without a Result wrapper.
 */
package pro.gardevan.walkingsiberia.domain.usecases.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

class GetMonthStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) {
    /**
     * Takes no user id, and errors are not modelled as Result values in this type.
     */
    operator fun invoke(): Flow<List<Month>> = repository.getMonthStatistics()
}
