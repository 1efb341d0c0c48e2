/*
 * Value holder for a date string with kilometre, step and calorie counts.
 */
package pro.gardevan.walkingsiberia.presentation.entities.statistics

data class YearStatisticsUi(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
