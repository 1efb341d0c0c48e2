/*
 * Gathers all that is shown for one route: text, distance, map and photo links, places, reviews
 * and likes.
 */
package pro.gardevan.walkingsiberia.presentation.entities.routes

data class RouteUi(
    val description: String,
    val id: Int,
    val isLike: Boolean,
    val km: Double,
    val mapLink: String,
    val name: String,
    val photos: List<String>,
    val photoMap: String,
    val interestingPlaces: List<InterestingPlaceUi>,
    val reviews: List<ReviewUi>,
    val countLikes: Int
)
