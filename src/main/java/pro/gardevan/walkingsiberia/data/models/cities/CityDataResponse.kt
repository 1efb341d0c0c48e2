/*
 * Pairs a city's numeric id with its name as one value.
 */
package pro.gardevan.walkingsiberia.data.models.cities

data class CityDataResponse(
    val id: Int,
    val name: String
)
