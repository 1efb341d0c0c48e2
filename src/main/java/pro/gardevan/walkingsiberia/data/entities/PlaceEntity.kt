package pro.gardevan.walkingsiberia.data.entities

/**
 * id defaults to 0 when omitted, but routeId has no default and must always be supplied.
 */
data class PlaceEntity(
    val id: Int = 0,
    val name: String,
    val photo: String,
    val routeId: Int
)
