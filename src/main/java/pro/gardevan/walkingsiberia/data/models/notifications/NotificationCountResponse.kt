/*
 * Status wrapper whose data field is a single Int rather than a list.
 */
package pro.gardevan.walkingsiberia.data.models.notifications

data class NotificationCountResponse(
    val data: Int,
    val status: Int,
    val success: Boolean
)
