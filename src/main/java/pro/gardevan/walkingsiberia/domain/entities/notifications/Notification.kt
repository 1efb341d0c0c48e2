/*
 * Immutable notification record whose date stays an unparsed string, while extra and type default
 * to null.
 */
package pro.gardevan.walkingsiberia.domain.entities.notifications

data class Notification(
    val date: String,
    val extra: Extra? = null,
    val id: Int,
    val isViewed: Boolean,
    val message: String,
    val title: String,
    val type: String? = null
)
