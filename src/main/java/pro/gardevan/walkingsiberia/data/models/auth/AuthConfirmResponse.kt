/*
 * Wraps the token-and-user data with a status code and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.auth

data class AuthConfirmResponse(
    val data: AuthConfirmDataResponse,
    val status: Int,
    val success: Boolean
)
