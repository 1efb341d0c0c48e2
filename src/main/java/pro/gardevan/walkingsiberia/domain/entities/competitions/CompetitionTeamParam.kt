/*
 * Pairs a competition id with a team id in one value.
 */
package pro.gardevan.walkingsiberia.domain.entities.competitions

data class CompetitionTeamParam(
    val competitionId: Int,
    val teamId: Int
)
