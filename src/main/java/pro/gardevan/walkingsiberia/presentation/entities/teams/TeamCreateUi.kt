/*
 * Pairs a team name with a TeamState value, either OPEN or CLOSED.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

data class TeamCreateUi(
    val name: String,
    val state: TeamState
)
