/*
 * Exposes the notification count by handing back the repository's flow of Result-wrapped counts
 * unchanged, with no logic of its own.
 */
package pro.gardevan.walkingsiberia.domain.usecases.notifications

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository

class GetNotificationsCountUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * Marked suspend, so it must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): Flow<Result<NotificationCount>> = repository.getNotificationsCount()
}
