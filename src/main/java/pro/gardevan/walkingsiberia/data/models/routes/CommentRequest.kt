/*
 * Pairs a route id with comment text; unlike Comment, it has no username.
 */
package pro.gardevan.walkingsiberia.data.models.routes

data class CommentRequest(
    val routeId: Int,
    val text: String
)
