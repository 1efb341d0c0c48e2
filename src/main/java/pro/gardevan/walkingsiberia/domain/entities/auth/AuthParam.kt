/*
 * Holds one token string; instances with equal tokens are equal.
 */
package pro.gardevan.walkingsiberia.domain.entities.auth

data class AuthParam(
    val token: String
)
