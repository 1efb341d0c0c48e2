/*
 * Wraps a StatisticsDataResponse with an integer status and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.statistics

data class StatisticsResponse(
    val data: StatisticsDataResponse,
    val status: Int,
    val success: Boolean,
)
