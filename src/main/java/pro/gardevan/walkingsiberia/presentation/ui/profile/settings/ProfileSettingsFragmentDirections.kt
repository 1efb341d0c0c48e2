/*
 * Supplies the navigation directions that lead away from the profile settings screen. Each factory
 * wraps a single action id in ActionOnlyNavDirections, so none of the four moves carries
 * arguments; a caller hands the result to a NavController.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class ProfileSettingsFragmentDirections private constructor() {
    companion object {
        fun actionProfileSettingsFragmentToAboutAppFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_aboutAppFragment)

        fun actionProfileSettingsFragmentToInstructionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_instructionFragment)

        fun actionProfileSettingsFragmentToLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_login)

        fun actionProfileSettingsFragmentToBackgroundWorkInstructionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_backgroundWorkInstructionFragment)
    }
}
