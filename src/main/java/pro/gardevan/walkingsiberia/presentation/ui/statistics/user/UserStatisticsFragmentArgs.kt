/*
 * Rebuilds the user statistics screen's arguments from a navigation Bundle and throws
 * IllegalArgumentException if either argument is absent.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are required; the keys match FriendProfileFragmentDirections' "userId" and "name".
 */
data class UserStatisticsFragmentArgs(
  val userId: Int,
  val name: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserStatisticsFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.classLoader = UserStatisticsFragmentArgs::class.java.classLoader
      val __userId : Int
      // A missing key throws rather than defaulting, because getInt would return 0 for an absent
      // key and that 0 would be taken as a real user id.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        // getString returns null when the key is present but holds null, so the key being present
        // is not enough for the non-null name.
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return UserStatisticsFragmentArgs(__userId, __name)
    }
  }
}
