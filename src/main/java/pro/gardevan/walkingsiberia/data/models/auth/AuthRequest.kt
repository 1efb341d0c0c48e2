/*
 * Holds a single phone string, its only field.
 */
package pro.gardevan.walkingsiberia.data.models.auth

data class AuthRequest(
    val phone: String
)
