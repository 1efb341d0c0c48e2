/*
 * Declares the network-backed notification operations. These are a paged stream for a filter, plus
 * marking one notification viewed, hiding one or all, and reading the count.
 */
package pro.gardevan.walkingsiberia.data.repositories.notifications

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount

interface NotificationsRemoteDataSource {
    /**
     * This member alone yields PagingData rather than Result, so its failures are not wrapped in
     * Result.
     */
    fun getNotifications(filter: String): Flow<PagingData<Notification>>
    suspend fun viewNotification(notificationId:Int): Flow<Result<Success>>
    suspend fun hideNotification(notificationId: Int): Flow<Result<Success>>
    suspend fun hideAllNotifications(): Flow<Result<Success>>
    suspend fun getNotificationsCount(): Flow<Result<NotificationCount>>
}
