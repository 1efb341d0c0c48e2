/*
 * Has the same four fields as Month, and as a data class its equality compares date, km, steps and
 * calories.
 */
package pro.gardevan.walkingsiberia.domain.entities.statistics

data class Today(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int,
)
