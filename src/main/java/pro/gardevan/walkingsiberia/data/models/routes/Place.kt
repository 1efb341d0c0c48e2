/*
 * One entry of Map.places, pairing a place name with its photo string.
 */
package pro.gardevan.walkingsiberia.data.models.routes

data class Place(
    val name: String,
    val photo: String
)
