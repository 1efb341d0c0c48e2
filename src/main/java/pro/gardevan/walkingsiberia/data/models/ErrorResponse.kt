/*
 * Holds a success flag, a numeric status and a nested error payload.
 */
package pro.gardevan.walkingsiberia.data.models

data class ErrorResponse(
    val success: Boolean,
    val status: Int,
    val data: ErrorDataResponse
)
