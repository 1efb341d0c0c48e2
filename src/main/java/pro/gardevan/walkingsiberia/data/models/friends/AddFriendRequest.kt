/*
 * Holds one integer friendId; data-class equality compares only that field.
 */
package pro.gardevan.walkingsiberia.data.models.friends

data class AddFriendRequest(
    val friendId: Int
)
