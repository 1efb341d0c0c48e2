/*
 * Wraps one team id; two instances with equal ids are equal.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class TeamLeaveParam(
	val teamId: Int,
)
