/*
 * Immutable value carrying only the integer id of the friend to delete.
 */
package pro.gardevan.walkingsiberia.domain.entities.friends

data class DeleteFriendParam(
    val friendId: Int,
)
