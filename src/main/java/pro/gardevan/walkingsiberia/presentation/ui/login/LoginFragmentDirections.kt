/*
 * Builds the navigation directions for leaving the login screen. Three of the moves carry only an
 * action id. The move to the first account-creation step also packs a login flag, a phone number
 * and an email into a Bundle. Callers get these from the companion functions and pass them to a
 * NavController; the private constructor means no instance is ever created.
 */
package pro.gardevan.walkingsiberia.presentation.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

public class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToCreateAccountFirstStepFragment(
    public val isAccountLogin: Boolean = false,
    public val phoneNumber: String? = null,
    public val email: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginFragment_to_createAccountFirstStepFragment

    /**
     * A new Bundle is built on every read. A null phoneNumber or email is stored as null under its
     * key, and the key strings must match the argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isAccountLogin", this.isAccountLogin)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionLoginFragmentToEnterPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_enterPhoneNumberFragment)

    public fun actionLoginFragmentSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_self)

    /**
     * The defaults match those of the data class, so a call with no arguments yields false, null
     * and null.
     */
    public fun actionLoginFragmentToCreateAccountFirstStepFragment(
      isAccountLogin: Boolean = false,
      phoneNumber: String? = null,
      email: String? = null,
    ): NavDirections = ActionLoginFragmentToCreateAccountFirstStepFragment(isAccountLogin,
        phoneNumber, email)

    public fun actionLoginFragmentToRoutes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_routes)
  }
}
