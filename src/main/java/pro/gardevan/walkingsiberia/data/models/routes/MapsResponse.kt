/*
 * Same envelope as MapResponse, except that data holds a list of Map values.
 */
package pro.gardevan.walkingsiberia.data.models.routes

data class MapsResponse(
    val data: List<Map>,
    val status: Int,
    val success: Boolean
)
