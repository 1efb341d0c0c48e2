/*
 * Wraps one team's data, which may be null, with status and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class TeamResponse(
    val data: TeamDataResponse?,
    val status: Int,
    val success: Boolean,
)
