/*
 * Wraps a lambda so callers can report a member, its position and an open-details flag that
 * defaults to false.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi

class MembersItemOnClickListener(val clickListener: (UserUi, Int, Boolean) -> Unit) {
    fun onClick(user: UserUi, position: Int, forOpenDetail: Boolean = false) =
        clickListener(user, position, forOpenDetail)
}
