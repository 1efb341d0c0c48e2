/*
 * Holds one team's fields in read-only properties; equality and copy follow from the data class.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

data class Team(
	val avatar: String?,
	val createAt: String,
	val id: Int,
	val competitionIDs: List<CompetitionIdItem>? = null,
	val isJoined: Boolean,
	val isClosed: Boolean,
	val isDisabled: Boolean,
	val name: String,
	val ownerId: Int,
	val place: Int? = null,
	val userCount: Int,
	val stepsCount: Int
)
