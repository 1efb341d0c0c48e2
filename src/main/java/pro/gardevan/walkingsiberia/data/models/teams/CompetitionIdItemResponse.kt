/*
 * Wraps a single integer id; TeamDataResponse holds a nullable list of these.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class CompetitionIdItemResponse(
    val id: Int,
)
