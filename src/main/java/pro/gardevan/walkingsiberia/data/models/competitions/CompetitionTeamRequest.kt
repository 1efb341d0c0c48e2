/*
 * Pairs a competition id with a team id.
 */
package pro.gardevan.walkingsiberia.data.models.competitions

data class CompetitionTeamRequest(
    val competitionId: Int,
    val teamId: Int
)
