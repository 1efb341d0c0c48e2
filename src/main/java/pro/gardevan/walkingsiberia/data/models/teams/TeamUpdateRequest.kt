/*
 * Groups a team id with a new team name and integer status.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class TeamUpdateRequest(
    val name: String,
    val status: Int,
    val teamId: Int
)
