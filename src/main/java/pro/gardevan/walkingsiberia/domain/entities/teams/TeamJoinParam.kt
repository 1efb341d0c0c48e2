/*
 * Holds a single team id in an immutable data class, compared by value.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class TeamJoinParam(
	val teamId: Int,
)
