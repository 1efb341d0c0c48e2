package pro.gardevan.walkingsiberia.data.models.auth

/**
 * Carries the ID token issued by the sign-in service.
 */
data class AuthConfirmRequest(
    val token: String
)
