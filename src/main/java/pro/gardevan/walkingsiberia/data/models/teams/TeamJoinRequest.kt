/*
 * Holds one team id, the only field of this data class.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class TeamJoinRequest (
    val teamId: Int,
)
