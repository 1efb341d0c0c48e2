/*
 * Groups NotificationDataResponse items with Pagination, status and success, in the same shape as
 * FriendsResponse.
 */
package pro.gardevan.walkingsiberia.data.models.notifications

import pro.gardevan.walkingsiberia.data.models.Pagination

data class NotificationsResponse(
    val data: List<NotificationDataResponse>,
    val pagination: Pagination,
    val status: Int,
    val success: Boolean
)
