/*
 * Bundles a name and a TeamState with the integer id of a team.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

data class TeamUpdateUi(
    val name: String,
    val state: TeamState,
    val teamId: Int
)
