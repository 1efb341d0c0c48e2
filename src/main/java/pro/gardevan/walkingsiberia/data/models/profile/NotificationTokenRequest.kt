/*
 * Carries a single device identifier string as an immutable value object.
 */
package pro.gardevan.walkingsiberia.data.models.profile

data class NotificationTokenRequest(
    val deviceId: String,
)
