/*
 * Same single-field shape as AddFriendRequest: one integer friendId and nothing else.
 */
package pro.gardevan.walkingsiberia.data.models.friends

data class DeleteFriendRequest(
    val friendId: Int
)
