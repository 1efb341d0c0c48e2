/*
 * UI-layer holder of one token string, the same shape as AuthParam.
 */
package pro.gardevan.walkingsiberia.presentation.entities.auth

data class SendAuthToken(
    val token: String
)
