/*
 * Immutable wrapper holding a single integer count value.
 */
package pro.gardevan.walkingsiberia.domain.entities.notifications

data class NotificationCount(
    val count: Int
)
