/*
 * Groups a total figure and an average figure, each held in its own response type.
 */
package pro.gardevan.walkingsiberia.data.models

import pro.gardevan.walkingsiberia.data.models.statistics.TotalResponse
import pro.gardevan.walkingsiberia.data.models.teams.AverageResponse

data class StepsStatisticsResponse(
    val total: TotalResponse,
    val average: AverageResponse
)
