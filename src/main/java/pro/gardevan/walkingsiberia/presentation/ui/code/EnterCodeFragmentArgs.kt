/*
 * Reads the code-entry screen's two arguments, the phone number and the verification id, from a
 * navigation bundle. fromBundle checks phone first and then verificationId. It throws
 * IllegalArgumentException as soon as either key is absent or holds null.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are required and have no defaults.
 */
data class EnterCodeFragmentArgs(
  val phone: String,
  val verificationId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterCodeFragmentArgs {
      bundle.classLoader = EnterCodeFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __verificationId : String?
      if (bundle.containsKey("verificationId")) {
        __verificationId = bundle.getString("verificationId")
        if (__verificationId == null) {
          throw IllegalArgumentException("Argument \"verificationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verificationId\" is missing and does not have an android:defaultValue")
      }
      return EnterCodeFragmentArgs(__phone, __verificationId)
    }
  }
}
