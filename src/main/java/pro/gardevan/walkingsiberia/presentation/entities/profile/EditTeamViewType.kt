/*
 * Sealed hierarchy with one case, TeamSettings, so when-expressions over it stay exhaustive.
 */
package pro.gardevan.walkingsiberia.presentation.entities.profile

sealed class EditTeamViewType {
    data class TeamSettings(
        val name: String,
        val isClosed: Boolean
    ) : EditTeamViewType()
}
