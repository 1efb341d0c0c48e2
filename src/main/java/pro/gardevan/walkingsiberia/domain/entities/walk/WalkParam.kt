/*
 * Records one walk's date, kilometres and number; calories alone is mutable and starts null.
 */
package pro.gardevan.walkingsiberia.domain.entities.walk

data class WalkParam(
    var calories: Int? = null,
    val date: String,
    val km: Float,
    val number: Int
)
