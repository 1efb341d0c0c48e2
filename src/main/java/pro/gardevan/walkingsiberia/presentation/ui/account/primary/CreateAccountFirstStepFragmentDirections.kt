/*
 * Exposes one navigation action, from the first to the second account-creation step, as
 * NavDirections with no arguments; the private constructor leaves the companion as the only entry
 * point.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class CreateAccountFirstStepFragmentDirections private constructor() {
  companion object {
    fun actionCreateAccountFirstStepFragmentToCreateAccountSecondStepFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAccountFirstStepFragment_to_createAccountSecondStepFragment)
  }
}
