/*
 * Immutable data class wrapping a single flag, isFillProfile, with value-based equality.
 */
package pro.gardevan.walkingsiberia.presentation.entities.auth

data class AuthConfirmUi(
    val isFillProfile: Boolean
)
