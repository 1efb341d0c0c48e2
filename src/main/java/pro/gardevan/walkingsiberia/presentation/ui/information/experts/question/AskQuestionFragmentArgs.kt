package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Holds the navigation arguments to be passed into [AskQuestionFragment].
 * Use [androidx.navigation.fragment.navArgs] delegate to
 * retrieve the arguments for the [androidx.navigation.NavDestination].
 *
 * ```kotlin
 * class MyFragment : Fragment() {
 *   val args: MyFragmentArgs by navArgs()
 *   val argument1 = args.argument1
 * }
 * ```
 *
 * @param expertId value of the `expertId` argument that must be set before navigating.
 */
public data class AskQuestionFragmentArgs(
  public val expertId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key "expertId" must match the one read back in fromBundle and fromSavedStateHandle.
    result.putInt("expertId", this.expertId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["expertId"] = this.expertId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AskQuestionFragmentArgs {
      // The class loader is set before any read so the bundle can unpack using this app's classes.
      bundle.setClassLoader(AskQuestionFragmentArgs::class.java.classLoader)
      val __expertId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which would
      // otherwise pass as a valid id.
      if (bundle.containsKey("expertId")) {
        __expertId = bundle.getInt("expertId")
      } else {
        throw IllegalArgumentException("Required argument \"expertId\" is missing and does not have an android:defaultValue")
      }
      return AskQuestionFragmentArgs(__expertId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AskQuestionFragmentArgs {
      // Nullable because the handle can hold an explicit null under the key; that case is rejected
      // separately from a missing key.
      val __expertId : Int?
      if (savedStateHandle.contains("expertId")) {
        __expertId = savedStateHandle["expertId"]
        if (__expertId == null) {
          throw IllegalArgumentException("Argument \"expertId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expertId\" is missing and does not have an android:defaultValue")
      }
      return AskQuestionFragmentArgs(__expertId)
    }
  }
}
