/*
 * Holds a place's display name and the photo link shown for it.
 */
package pro.gardevan.walkingsiberia.presentation.entities.routes

data class InterestingPlaceUi(
    val name: String,
    val photoLink: String
)
