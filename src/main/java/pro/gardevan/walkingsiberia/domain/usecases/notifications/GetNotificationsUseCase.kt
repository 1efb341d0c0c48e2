/*
 * Gives callers a paged stream of notifications for a filter string, passing the filter straight
 * to the repository.
 */
package pro.gardevan.walkingsiberia.domain.usecases.notifications

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository

class GetNotificationsUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * Unlike the other notification use cases here, this is not suspend, so it can be called
     * outside a coroutine.
     */
    operator fun invoke(filter: String): Flow<PagingData<Notification>> = repository.getNotifications(filter)
}
