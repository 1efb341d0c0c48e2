/*
 * Carries the same team-and-user id pair as AddUserToTeamRequest, for removing a user.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class DeleteUserFromTeamRequest(
    val teamId: Int,
    val userId: Int,
)
