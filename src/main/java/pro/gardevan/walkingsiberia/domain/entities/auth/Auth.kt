/*
 * Sign-in result; of its fields only isFillProfile reaches the UI, through AuthConfirmUi.
 */
package pro.gardevan.walkingsiberia.domain.entities.auth

data class Auth(
    val accessToken: String,
    val isFillProfile: Boolean,
    val userId: Int,
    val userCategory: Int
)
