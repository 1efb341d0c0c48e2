/*
 * Immutable pair of a team id and a user id; data-class equality compares both.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

data class TeamUserUi(
    val teamId: Int,
    val userId: Int
)
