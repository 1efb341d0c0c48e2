/*
 * Carries the text of a review together with its route's id.
 */
package pro.gardevan.walkingsiberia.domain.entities.routes

data class ReviewParam(
    val routeId: Int,
    val text: String
)
