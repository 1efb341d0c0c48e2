/*
 * Holds one dated entry of distance, steps and calories in the month list.
 */
package pro.gardevan.walkingsiberia.presentation.entities.statistics

data class MonthStatisticsUi(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
