/*
 * Single-field value holder carrying a friendId; equality compares only that id.
 */
package pro.gardevan.walkingsiberia.presentation.entities.friends

data class AddFriendUi(
    val friendId: Int
)
