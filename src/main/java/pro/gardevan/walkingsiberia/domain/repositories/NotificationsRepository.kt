/*
 * Declares the domain contract for notifications: a count, a filtered paged list, marking one
 * notification viewed, and hiding one or all of them. Every call except the paged list suspends
 * and returns a Flow of Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount

interface NotificationsRepository {

    suspend fun getNotificationsCount(): Flow<Result<NotificationCount>>

    fun getNotifications(filter: String): Flow<PagingData<Notification>>

    suspend fun viewNotification(notificationId: Int): Flow<Result<Success>>

    suspend fun hideNotification(notificationId: Int): Flow<Result<Success>>

    suspend fun hideAllNotifications(): Flow<Result<Success>>
}
