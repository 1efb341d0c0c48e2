/*
 * Wraps one Map as data, together with a status value and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.routes

data class MapResponse(
    val data: Map,
    val status: Int,
    val success: Boolean
)
