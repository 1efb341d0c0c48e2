/*
 * Holds just a numeric status and a success flag, with no data.
 */
package pro.gardevan.walkingsiberia.data.models

data class SuccessResponse(
    val status: Int,
    val success: Boolean
)
