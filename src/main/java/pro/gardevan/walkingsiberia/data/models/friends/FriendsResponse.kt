/*
 * Pairs a list of UserDataResponse entries with success, status and Pagination for paging through
 * results.
 */
package pro.gardevan.walkingsiberia.data.models.friends

import pro.gardevan.walkingsiberia.data.models.Pagination
import pro.gardevan.walkingsiberia.data.models.profile.UserDataResponse

data class FriendsResponse(
    val success: Boolean,
    val status: Int,
    val data: List<UserDataResponse>,
    val pagination: Pagination
)
