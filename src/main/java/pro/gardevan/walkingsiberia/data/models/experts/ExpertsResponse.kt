/*
 * Wraps a list of expert profiles with a status code and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.experts

data class ExpertsResponse(
    val data: List<ExpertDataResponse>,
    val status: Int,
    val success: Boolean
)
