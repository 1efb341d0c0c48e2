/*
 * Holds the chart point lists for the day, week, month and year periods, plus one TotalResponse
 * summary.
 */
package pro.gardevan.walkingsiberia.data.models.statistics

data class StatisticsDataResponse(
    val day: List<ChartResponse>,
    val month: List<ChartResponse>,
    val week: List<ChartResponse>,
    val year: List<ChartResponse>,
    val total: TotalResponse,
)
