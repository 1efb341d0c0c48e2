/*
 * Describes one competition: its name, its dates as strings, closed and joined flags, partners and
 * team count.
 */
package pro.gardevan.walkingsiberia.data.models.competitions

data class CompetitionDataResponse(
    val description: String,
    val fromDate: String,
    val id: Int,
    val isClosed: Boolean,
    val isJoined: Boolean,
    val name: String,
    val partners: List<PartnerResponse>,
    val toDate: String,
    val countTeams: Int,
    val teamName: String? = null,
    val place: Int? = null
)
