/*
 * Value holder for one entry: a date string, a km Double, and integer steps and calories.
 */
package pro.gardevan.walkingsiberia.domain.entities.statistics

data class Month(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int,
)
