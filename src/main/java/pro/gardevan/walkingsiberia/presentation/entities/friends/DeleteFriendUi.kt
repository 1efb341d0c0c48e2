/*
 * Single-field value holder for a friendId, shaped like AddFriendUi but a distinct type.
 */
package pro.gardevan.walkingsiberia.presentation.entities.friends

data class DeleteFriendUi(
    val friendId: Int
)
