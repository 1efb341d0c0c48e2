/*
 * List row whose generated data-class equals satisfies the abstract equals in FriendsListType.
 */
package pro.gardevan.walkingsiberia.presentation.entities.friends

data class FriendsFilter(
    var friendsNumber: Int,
    val checkedId: Int,
    val id: Int = 0
) : FriendsListType
