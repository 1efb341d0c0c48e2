package pro.gardevan.walkingsiberia.presentation.entities.friends

/**
 * A row of the friends and rating lists: the filter header or a user (UserUi, in package profile).
 */
interface FriendsListType {
    override fun equals(other: Any?): Boolean
}
