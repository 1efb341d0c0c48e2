package pro.gardevan.walkingsiberia.data.entities

/**
 * teamName and userTeamPlace default to null, so they may be left out when constructing.
 */
data class CompetitionEntity (
    val id: Int,
    val name: String,
    val fromDate: String,
    val toDate: String,
    val teamsNumber: Int,
    val isJoined: Boolean,
    val isClosed: Boolean,
    val teamName: String? = null,
    val userTeamPlace: Int? = null
)
