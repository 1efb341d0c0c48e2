/*
 * Holds one competition's details as immutable values; dates stay as strings and are not parsed
 * here.
 */
package pro.gardevan.walkingsiberia.domain.entities.competitions

/**
 * teamName and userTeamPlace default to null when no value is given.
 */
data class Competition(
    val description: String,
    val fromDate: String,
    val id: Int,
    val isClosed: Boolean,
    val isJoined: Boolean,
    val name: String,
    val partners: List<Partner>,
    val toDate: String,
    val teamsNumber: Int,
    val teamName: String? = null,
    val userTeamPlace: Int? = null
)
