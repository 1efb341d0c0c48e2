/*
 * Wraps a click lambda that takes teamId and userId; onClick passes null for whichever argument
 * the caller leaves out.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

class TeamsItemOnClickListener(
    val clickListener: (teamId: Int?, userId: Int?) -> Unit
) {
    fun onClick(teamId: Int? = null, userId: Int? = null) =
        clickListener(teamId, userId)
}
