/*
 * Holds just an integer team id; two instances are equal when ids match.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

data class TeamJoinUi(
    val teamId: Int
)
