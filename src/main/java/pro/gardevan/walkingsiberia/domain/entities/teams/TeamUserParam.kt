/*
 * Pairs a team id with a user id in one immutable value.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class TeamUserParam(
	val teamId: Int,
	val userId: Int
)
