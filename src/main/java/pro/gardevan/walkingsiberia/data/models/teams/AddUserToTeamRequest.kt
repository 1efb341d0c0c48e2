/*
 * Carries the integer team and user ids for adding a user to a team.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class AddUserToTeamRequest(
    val teamId: Int,
    val userId: Int,
)
