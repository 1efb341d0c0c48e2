/*
 * Holds one device identifier string as an immutable data value.
 */
package pro.gardevan.walkingsiberia.presentation.entities.notifications

data class NotificationTokenUi(
    val deviceId: String
)
