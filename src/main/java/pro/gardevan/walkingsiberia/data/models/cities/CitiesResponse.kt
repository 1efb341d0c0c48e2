/*
 * Wraps a list of city records with a numeric status and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.cities

data class CitiesResponse(
    val data: List<CityDataResponse>,
    val status: Int,
    val success: Boolean
)
