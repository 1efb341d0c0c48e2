/*
 * Carries a team name and an integer status for creating a team.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class TeamCreateRequest(
    val name: String,
    val status: Int,
)
