/*
 * UI copy of City; toUiCity fills id and name unchanged.
 */
package pro.gardevan.walkingsiberia.presentation.entities.cities

data class CityUi(
    val id: Int,
    val name: String
)
