/*
 * City id and name, mapped one to one into CityUi by toUiCity.
 */
package pro.gardevan.walkingsiberia.domain.entities.cities

data class City(
    val id: Int,
    val name: String
)
