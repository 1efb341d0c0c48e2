/*
 * Holds the route id, username and text of one route comment.
 */
package pro.gardevan.walkingsiberia.data.models.routes

data class Comment(
    val routeId: Int,
    val username: String,
    val text: String
)
