/*
 * Pairs a place's name with a link to its photo.
 */
package pro.gardevan.walkingsiberia.domain.entities.routes

data class InterestingPlace(
    val name: String,
    val photoLink: String
)
