/*
 * One notification entry, where extra and type default to null when they are not supplied.
 */
package pro.gardevan.walkingsiberia.data.models.notifications

data class NotificationDataResponse(
    val date: String,
    val extra: ExtraResponse? = null,
    val id: Int,
    val isViewed: Boolean,
    val message: String,
    val title: String,
    val type: String? = null
)
