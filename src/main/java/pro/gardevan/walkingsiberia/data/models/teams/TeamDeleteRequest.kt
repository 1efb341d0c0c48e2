/*
 * Holds one team id; data class equality compares only that id.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class TeamDeleteRequest(
    val teamId: Int
)
