/*
 * Wraps a single competition record with a numeric status and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.competitions

data class CompetitionResponse(
    val data: CompetitionDataResponse,
    val status: Int,
    val success: Boolean
)
