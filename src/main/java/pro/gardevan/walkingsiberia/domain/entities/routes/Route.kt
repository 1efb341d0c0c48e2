/*
 * Describes one route as an immutable StoredType value: its text, length, map and photo links,
 * interesting places, reviews and like data.
 */
package pro.gardevan.walkingsiberia.domain.entities.routes

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Route(
    val description: String,
    val id: Int,
    val isLike: Boolean,
    val km: Double,
    val mapLink: String,
    val name: String,
    val photos: List<String>,
    val photoMap: String,
    val interestingPlaces: List<InterestingPlace>,
    val reviews: List<Review>,
    val countLikes: Int
) : StoredType
