/*
 * Wraps a list of competition records with a numeric status and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.competitions

data class CompetitionsResponse(
    val data: List<CompetitionDataResponse>,
    val status: Int,
    val success: Boolean
)
