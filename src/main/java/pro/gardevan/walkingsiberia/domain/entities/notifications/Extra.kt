/*
 * Immutable wrapper for a single integer id, optionally attached to a Notification.
 */
package pro.gardevan.walkingsiberia.domain.entities.notifications

data class Extra (
    val id: Int
)
