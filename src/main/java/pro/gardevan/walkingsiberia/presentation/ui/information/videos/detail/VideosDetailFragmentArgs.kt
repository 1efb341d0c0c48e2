/*
 * Carries the required videoId argument of the video detail screen and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "videoId". Each reader throws
 * IllegalArgumentException when the key is missing, because no default value exists.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideosDetailFragmentArgs(
  val videoId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("videoId", this.videoId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("videoId", this.videoId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideosDetailFragmentArgs {
      bundle.setClassLoader(VideosDetailFragmentArgs::class.java.classLoader)
      val __videoId : Int
      if (bundle.containsKey("videoId")) {
        // containsKey is checked first because getInt would return 0 for a missing key, hiding its
        // absence.
        __videoId = bundle.getInt("videoId")
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      return VideosDetailFragmentArgs(__videoId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VideosDetailFragmentArgs {
      val __videoId : Int?
      if (savedStateHandle.contains("videoId")) {
        __videoId = savedStateHandle["videoId"]
        // The key can be present with a null value, which is rejected because videoId is a
        // non-null Int.
        if (__videoId == null) {
          throw IllegalArgumentException("Argument \"videoId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      return VideosDetailFragmentArgs(__videoId)
    }
  }
}
