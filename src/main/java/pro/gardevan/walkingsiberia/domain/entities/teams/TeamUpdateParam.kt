/*
 * Bundles name, integer state and team id, adding teamId to TeamCreateParam's two fields.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class TeamUpdateParam(
	val name: String,
	val state: Int,
	val teamId: Int
)
