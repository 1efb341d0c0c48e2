/*
 * Wraps a list of trainers with a status code and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.training

data class TrainersResponse(
    val data: List<Trainer>,
    val status: Int,
    val success: Boolean
)
