/*
 * Holds a status code and success flag; data is typed Any, so its shape is not fixed.
 */
package pro.gardevan.walkingsiberia.data.models.auth

data class AuthResponse(
    val data: Any,
    val status: Int,
    val success: Boolean
)
