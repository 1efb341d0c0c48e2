/*
 * Immutable value carrying a single required device id string.
 */
package pro.gardevan.walkingsiberia.domain.entities.notifications

data class NotificationTokenParam(
    val deviceId: String
)
