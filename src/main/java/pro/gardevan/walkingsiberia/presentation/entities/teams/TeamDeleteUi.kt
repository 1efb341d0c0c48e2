/*
 * Wraps a single integer team id, so equality compares only that id.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

data class TeamDeleteUi(
    val teamId: Int
)
