/*
 * Builds the two navigation actions out of the code-entry screen. One goes to the first
 * account-creation step, and all its arguments are optional. The other goes to the routes
 * destination and carries nothing.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class EnterCodeFragmentDirections private constructor() {
  private data class ActionEnterCodeFragmentToCreateAccountFirstStepFragment(
    val isAccountLogin: Boolean = false,
    val phoneNumber: String? = null,
    val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_enterCodeFragment_to_createAccountFirstStepFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // All three keys are always written, even when null, under the names the first step reads
        // back as args.phoneNumber and args.email.
        result.putBoolean("isAccountLogin", this.isAccountLogin)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionEnterCodeFragmentToCreateAccountFirstStepFragment(
      isAccountLogin: Boolean = false,
      phoneNumber: String? = null,
      email: String? = null
    ): NavDirections = ActionEnterCodeFragmentToCreateAccountFirstStepFragment(isAccountLogin,
        phoneNumber, email)

    fun actionEnterCodeFragmentToRoutes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterCodeFragment_to_routes)
  }
}
