/*
 * Wraps a UserDataResponse payload with an integer status and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.profile

data class ProfileResponse(
    val data: UserDataResponse,
    val status: Int,
    val success: Boolean,
)
