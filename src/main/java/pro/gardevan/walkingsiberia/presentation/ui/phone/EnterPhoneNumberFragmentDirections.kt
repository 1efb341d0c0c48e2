/*
 * Provides the navigation action from phone entry to code entry as a NavDirections object. The
 * companion function wraps the phone and the verification id, and arguments puts both into a new
 * Bundle under the keys "phone" and "verificationId", which the destination must read with the
 * same keys.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class EnterPhoneNumberFragmentDirections private constructor() {
  private data class ActionEnterPhoneNumberFragmentToEnterCodeFragment(
    val phone: String,
    val verificationId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_enterPhoneNumberFragment_to_enterCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putString("verificationId", this.verificationId)
        return result
      }
  }

  companion object {
    fun actionEnterPhoneNumberFragmentToEnterCodeFragment(phone: String, verificationId: String):
        NavDirections = ActionEnterPhoneNumberFragmentToEnterCodeFragment(phone, verificationId)
  }
}
