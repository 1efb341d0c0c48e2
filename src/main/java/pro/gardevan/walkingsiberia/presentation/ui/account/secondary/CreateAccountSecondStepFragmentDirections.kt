/*
 * Holds the single navigation action out of the second account-creation step, to the routes
 * destination; it takes no arguments.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class CreateAccountSecondStepFragmentDirections private constructor() {
  companion object {
    fun actionCreateAccountSecondStepFragmentToRoutes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAccountSecondStepFragment_to_routes)
  }
}
