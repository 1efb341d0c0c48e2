package pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters

import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationUi

/**
 * Wraps the click callback. forRemove is true only for the hide button.
 */
class NotificationsItemOnClickListener(val clickListener: (notification: NotificationUi,
                                                           forRemove: Boolean) -> Unit) {
    fun onClick(notification: NotificationUi,
                forRemove: Boolean) = clickListener(notification, forRemove)
}
