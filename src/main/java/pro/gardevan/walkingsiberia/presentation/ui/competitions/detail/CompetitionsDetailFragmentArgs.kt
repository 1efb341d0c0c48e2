/*
 * Holds the single required integer navigation argument competitionId and converts it to and from
 * a Bundle or SavedStateHandle under the same key. Both factory methods throw
 * IllegalArgumentException when the key is absent rather than falling back to a default.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompetitionsDetailFragmentArgs(
  val competitionId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("competitionId", this.competitionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("competitionId", this.competitionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompetitionsDetailFragmentArgs {
      // Sets the class loader before any read so the bundle can unmarshal its contents.
      bundle.classLoader = CompetitionsDetailFragmentArgs::class.java.classLoader
      val __competitionId : Int
      // getInt would silently return 0 for a missing key, so presence is checked first to fail
      // instead.
      if (bundle.containsKey("competitionId")) {
        __competitionId = bundle.getInt("competitionId")
      } else {
        throw IllegalArgumentException("Required argument \"competitionId\" is missing and does not have an android:defaultValue")
      }
      return CompetitionsDetailFragmentArgs(__competitionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompetitionsDetailFragmentArgs {
      val __competitionId : Int?
      if (savedStateHandle.contains("competitionId")) {
        __competitionId = savedStateHandle["competitionId"]
        // The handle stores boxed values, so a present key can still map to null, which an Int
        // argument cannot hold.
        if (__competitionId == null) {
          throw IllegalArgumentException("Argument \"competitionId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"competitionId\" is missing and does not have an android:defaultValue")
      }
      return CompetitionsDetailFragmentArgs(__competitionId)
    }
  }
}
