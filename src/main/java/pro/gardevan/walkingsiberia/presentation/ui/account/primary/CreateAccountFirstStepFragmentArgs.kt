/*
 * Carries the three navigation arguments for the first account-creation step and converts them to
 * and from a Bundle or a SavedStateHandle under the same three string keys. toBundle and
 * toSavedStateHandle write every field, while fromBundle and fromSavedStateHandle read each key
 * only when present and otherwise fall back to the constructor defaults, so a round trip keeps the
 * values.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateAccountFirstStepFragmentArgs(
  val isAccountLogin: Boolean = false,
  val phoneNumber: String? = null,
  val email: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAccountLogin", this.isAccountLogin)
    result.putString("phoneNumber", this.phoneNumber)
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAccountLogin", this.isAccountLogin)
    result.set("phoneNumber", this.phoneNumber)
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAccountFirstStepFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = CreateAccountFirstStepFragmentArgs::class.java.classLoader
      val __isAccountLogin : Boolean
      // A missing key falls back to false, the same default the constructor uses.
      if (bundle.containsKey("isAccountLogin")) {
        __isAccountLogin = bundle.getBoolean("isAccountLogin")
      } else {
        __isAccountLogin = false
      }
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
      } else {
        __phoneNumber = null
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      return CreateAccountFirstStepFragmentArgs(__isAccountLogin, __phoneNumber, __email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateAccountFirstStepFragmentArgs
        {
      // Nullable here because a present key can still hold null; that case is rejected below,
      // unlike the two String arguments, which accept null.
      val __isAccountLogin : Boolean?
      if (savedStateHandle.contains("isAccountLogin")) {
        __isAccountLogin = savedStateHandle["isAccountLogin"]
        // For example, a handle whose "isAccountLogin" entry was set to null fails here instead of
        // quietly becoming false.
        if (__isAccountLogin == null) {
          throw IllegalArgumentException("Argument \"isAccountLogin\" of type boolean does not support null values")
        }
      } else {
        __isAccountLogin = false
      }
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
      } else {
        __phoneNumber = null
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        __email = null
      }
      return CreateAccountFirstStepFragmentArgs(__isAccountLogin, __phoneNumber, __email)
    }
  }
}
