/*
 * Wraps one page of user records with a status code, a success flag and pagination details.
 */
package pro.gardevan.walkingsiberia.data.models.profile

import pro.gardevan.walkingsiberia.data.models.Pagination

data class UsersResponse(
    val data: List<UserDataResponse>,
    val status: Int,
    val success: Boolean,
    val pagination: Pagination
)
