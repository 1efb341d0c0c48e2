/*
 * Serves notification data to the domain layer by forwarding every call unchanged to the injected
 * remote data source. It adds no caching, mapping or local storage. Filters and ids pass through
 * as given, and the returned flows are handed back as they are, so errors and paging behaviour are
 * exactly what the remote source produces.
 */
package pro.gardevan.walkingsiberia.data.repositories.notifications

import androidx.paging.PagingData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository

/**
 * Singleton scope shares one instance, and with it one remote data source, across every injection
 * site in its component.
 */
@Singleton
class NotificationsRepositoryImpl @Inject constructor(
    private val remoteDataSource: NotificationsRemoteDataSource,
) : NotificationsRepository {

    override fun getNotifications(filter:String): Flow<PagingData<Notification>> {
        return remoteDataSource.getNotifications(filter)
    }

    override suspend fun viewNotification(notificationId: Int): Flow<Result<Success>> {
        return remoteDataSource.viewNotification(notificationId)
    }

    override suspend fun hideNotification(notificationId: Int): Flow<Result<Success>> {
        return remoteDataSource.hideNotification(notificationId)
    }

    override suspend fun hideAllNotifications(): Flow<Result<Success>> {
        return remoteDataSource.hideAllNotifications()
    }

    override suspend fun getNotificationsCount(): Flow<Result<NotificationCount>> {
        return remoteDataSource.getNotificationsCount()
    }

}
