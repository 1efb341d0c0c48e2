/*
 * Bundles a name and an integer state into one immutable data class.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class TeamCreateParam(
	val name: String,
	val state: Int,
)
