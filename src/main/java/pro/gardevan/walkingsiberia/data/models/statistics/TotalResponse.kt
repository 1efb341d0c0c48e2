/*
 * Holds the aggregate distance, count and calories that StatisticsDataResponse carries as its
 * total.
 */
package pro.gardevan.walkingsiberia.data.models.statistics

data class TotalResponse(
    val km: Double,
    val number: Int,
    val calories: Int,
)
