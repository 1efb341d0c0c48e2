/*
 * Marks one notification as read by calling the repository's view method with the given id.
 */
package pro.gardevan.walkingsiberia.domain.usecases.notifications

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository

class ReadNotificationUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * Returns that call's Result<Success> flow as-is, and the id is not checked here.
     */
    suspend operator fun invoke(notificationId: Int): Flow<Result<Success>> = repository.viewNotification(notificationId)
}
