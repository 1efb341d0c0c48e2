package pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters

/**
 * Wraps the callback for an item bound while unviewed, with its id and adapter position.
 */
class NotificationsItemOnReadListener(val clickListener: (id: Int, position: Int) -> Unit) {
    fun onRead(id: Int, position: Int) = clickListener(id, position)
}
