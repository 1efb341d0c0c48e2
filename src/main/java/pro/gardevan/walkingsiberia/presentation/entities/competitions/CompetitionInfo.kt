/*
 * Immutable competition summary with date range, team and partner counts, and joined/closed flags;
 * it implements CompetitionsListType.
 */
package pro.gardevan.walkingsiberia.presentation.entities.competitions

data class CompetitionInfo(
    val id: Int,
    val name: String,
    val dateRange: String,
    val teamsNumber: Int,
    val description: String,
    val partnersCount: Int,
    val isJoined: Boolean,
    val isClosed: Boolean
) : CompetitionsListType
