/*
 * Holds one dated entry of distance, steps and calories in the today list.
 */
package pro.gardevan.walkingsiberia.presentation.entities.statistics

data class TodayStatisticsUi(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
