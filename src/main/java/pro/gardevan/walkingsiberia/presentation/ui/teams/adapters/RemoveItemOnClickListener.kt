/*
 * Wraps a lambda that receives a member and a flag marking the click as a removal request.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi

class RemoveItemOnClickListener(val clickListener: (UserUi, Boolean) -> Unit) {
    fun onClick(user: UserUi, forRemove: Boolean) = clickListener(user, forRemove)
}
