/*
 * Holds the id of one team, the only field here.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class TeamLeaveRequest (
    val teamId: Int,
)
