/*
 * Wraps a single notification count as an immutable data value.
 */
package pro.gardevan.walkingsiberia.presentation.entities.notifications

data class NotificationCountUi(
    val count: Int
)
