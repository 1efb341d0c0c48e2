package pro.gardevan.walkingsiberia.presentation.entities.friends

/**
 * Sealed, so every implementation must sit in this module and package.
 */
sealed interface FriendsListType {
    override fun equals(other: Any?): Boolean
}
