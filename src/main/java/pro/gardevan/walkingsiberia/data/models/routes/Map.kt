/*
 * Describes one route through its text, km value, links, photos, places, comments, like count and
 * isLike flag.
 */
package pro.gardevan.walkingsiberia.data.models.routes

data class Map(
    val description: String,
    val id: Int,
    val isLike: Boolean,
    val km: Double,
    val mapLink: String,
    val name: String,
    val photos: List<String>,
    val photoMap: String,
    val places: List<Place>,
    val comments: List<Comment>,
    val countLikes: Int,
)
