/*
 * Carries the expert detail screen's two required arguments, an integer id and a non-null name,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "expertId" and
 * "expertName". Each writer has a matching reader. Each reader throws IllegalArgumentException
 * when a key is absent or holds null, so a value written by the matching writer always reads back
 * unchanged.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ExpertsDetailFragmentArgs(
  public val expertId: Int,
  public val expertName: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("expertId", this.expertId)
    result.putString("expertName", this.expertName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("expertId", this.expertId)
    result.set("expertName", this.expertName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExpertsDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is unparcelled.
      bundle.setClassLoader(ExpertsDetailFragmentArgs::class.java.classLoader)
      val __expertId : Int
      // getInt returns 0 for a missing key, so only containsKey can tell a missing id from a real
      // id of 0.
      if (bundle.containsKey("expertId")) {
        __expertId = bundle.getInt("expertId")
      } else {
        throw IllegalArgumentException("Required argument \"expertId\" is missing and does not have an android:defaultValue")
      }
      val __expertName : String?
      if (bundle.containsKey("expertName")) {
        // A key can be present yet map to null, so presence alone does not prove a usable name.
        __expertName = bundle.getString("expertName")
        if (__expertName == null) {
          throw IllegalArgumentException("Argument \"expertName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expertName\" is missing and does not have an android:defaultValue")
      }
      return ExpertsDetailFragmentArgs(__expertId, __expertName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpertsDetailFragmentArgs {
      // The handle stores values as nullable, so the id is read as Int? and checked before it
      // becomes the non-null constructor argument.
      val __expertId : Int?
      if (savedStateHandle.contains("expertId")) {
        __expertId = savedStateHandle["expertId"]
        if (__expertId == null) {
          throw IllegalArgumentException("Argument \"expertId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expertId\" is missing and does not have an android:defaultValue")
      }
      val __expertName : String?
      if (savedStateHandle.contains("expertName")) {
        __expertName = savedStateHandle["expertName"]
        if (__expertName == null) {
          throw IllegalArgumentException("Argument \"expertName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expertName\" is missing and does not have an android:defaultValue")
      }
      return ExpertsDetailFragmentArgs(__expertId, __expertName)
    }
  }
}
