/*
 * One chart data point: a date string with distance, count and calorie values.
 */
package pro.gardevan.walkingsiberia.data.models.statistics

data class ChartResponse(
    val date: String,
    val km: Double,
    val number: Int,
    val calories: Int,
)
