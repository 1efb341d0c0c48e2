/*
 * Hides one notification by id through the repository and returns the repository's Result<Success>
 * flow unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.notifications

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository

class HideNotificationUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * The id is passed through without checks, so any rules on its range are left to the
     * repository.
     */
    suspend operator fun invoke(notificationId: Int): Flow<Result<Success>> =
        repository.hideNotification(notificationId)
}
