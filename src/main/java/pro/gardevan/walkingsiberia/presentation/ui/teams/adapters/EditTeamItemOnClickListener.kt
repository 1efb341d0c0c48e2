/*
 * Wraps a four-argument callback so each call names only its own event's fields, with the rest
 * defaulting to null or false.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi

class EditTeamItemOnClickListener(
    val clickListener: (
        user: UserUi?,
        forRemove: Boolean, teamName: String?,
        isChecked: Boolean?
    ) -> Unit
) {
    fun onClick(
        user: UserUi? = null,
        forRemove: Boolean = false, teamName: String? = null,
        isChecked: Boolean? = null
    ) =
        clickListener(
            user,
            forRemove, teamName, isChecked
        )
}
