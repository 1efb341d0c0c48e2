/*
 * Carries one team id as an immutable value with value-based equality.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class TeamDeleteParam(
	val teamId: Int,
)
