/*
 * Asks the repository to hide every notification and returns its flow of Result<Success>
 * unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.notifications

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository

class HideAllNotificationsUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * Suspend, so it needs a coroutine; the Result values that the flow emits report the outcome.
     */
    suspend operator fun invoke(): Flow<Result<Success>> = repository.hideAllNotifications()
}
