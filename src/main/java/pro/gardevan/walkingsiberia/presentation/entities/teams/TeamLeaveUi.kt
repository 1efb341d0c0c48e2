/*
 * Carries only an integer team id, with data class equality on it.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

data class TeamLeaveUi(
    val teamId: Int
)
