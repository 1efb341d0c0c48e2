/*
 * Wraps a single integer id in a data class with value-based equality.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class CompetitionIdItem(
	val id: Int
)
