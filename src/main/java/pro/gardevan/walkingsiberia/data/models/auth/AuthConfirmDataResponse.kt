/*
 * Pairs an access token string with a UserDataResponse user record.
 */
package pro.gardevan.walkingsiberia.data.models.auth

import pro.gardevan.walkingsiberia.data.models.profile.UserDataResponse

data class AuthConfirmDataResponse(
    val access_token: String,
    val user: UserDataResponse
)
