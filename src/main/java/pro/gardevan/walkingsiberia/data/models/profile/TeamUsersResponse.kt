/*
 * Wraps a list of UserResponse items with a status, a success flag and a Pagination value.
 */
package pro.gardevan.walkingsiberia.data.models.profile

import pro.gardevan.walkingsiberia.data.models.Pagination

data class TeamUsersResponse(
    val data: List<UserResponse>,
    val status: Int,
    val success: Boolean,
    val pagination: Pagination,
)
