/*
 * Holds one notification's data; isViewed is mutable, so changing it alters equals and hashCode.
 */
package pro.gardevan.walkingsiberia.presentation.entities.notifications

data class NotificationUi(
    val date: String,
    val extra: ExtraUi? = null,
    val id: Int,
    var isViewed: Boolean,
    val message: String,
    val title: String,
    val type: NotificationType? = null
)
