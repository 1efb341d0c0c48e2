/*
 * Describes one team: id, name, owner, avatar, creation time, joined, closed and disabled flags,
 * user count and optional step statistics.
 */
package pro.gardevan.walkingsiberia.data.models.teams

import pro.gardevan.walkingsiberia.data.models.StepsStatisticsResponse

data class TeamDataResponse(
    val avatar: String?,
    val createAt: String,
    val id: Int,
    val competitionIDs: List<CompetitionIdItemResponse>? = null,
    val isJoined: Boolean,
    val isClosed: Boolean,
    val isDisabled: Boolean,
    val name: String,
    val ownerId: Int,
    val place: Int? = null,
    val userCount: Int,
    val statistics: StepsStatisticsResponse?,
)
