/*
 * Streams today's statistics straight from the repository as a flow of Today, without a Result
 * wrapper.
 */
package pro.gardevan.walkingsiberia.domain.usecases.statistics

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository

class GetTodayStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) {
    /**
     * Takes no arguments and is not suspend, so it can be called outside a coroutine.
     */
    operator fun invoke(): Flow<Today> = repository.getTodayStatistics()
}
