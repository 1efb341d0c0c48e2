/*
 * Immutable value object carrying only the integer friend id to add.
 */
package pro.gardevan.walkingsiberia.domain.entities.friends

data class AddFriendParam(
    val friendId: Int,
)
