/*
 * Plain value holder pairing a date string with kilometres, steps and calories.
 */
package pro.gardevan.walkingsiberia.presentation.entities.statistics

data class WeekStatisticsUi(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
