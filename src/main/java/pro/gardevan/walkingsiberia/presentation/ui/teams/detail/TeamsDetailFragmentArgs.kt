/*
 * Carries the team detail screen's three navigation arguments between a typed object and the
 * string-keyed containers that Android navigation uses. toBundle and toSavedStateHandle write
 * every field under a key equal to its property name, and fromBundle and fromSavedStateHandle read
 * those same keys back, so the key strings must stay identical in all four methods. teamId and
 * hasTeam are required, and reading fails with IllegalArgumentException when either is absent.
 * competitionId falls back to -1, both as the constructor default and when its key is missing on
 * read.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TeamsDetailFragmentArgs(
  val teamId: Int,
  val hasTeam: Boolean,
  val competitionId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("teamId", this.teamId)
    result.putBoolean("hasTeam", this.hasTeam)
    result.putInt("competitionId", this.competitionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("teamId", this.teamId)
    result.set("hasTeam", this.hasTeam)
    result.set("competitionId", this.competitionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamsDetailFragmentArgs {
      // The loader is set before any read so that values unparcelled from this bundle can resolve
      // the app's own classes.
      bundle.classLoader = TeamsDetailFragmentArgs::class.java.classLoader
      val __teamId : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, and that would
      // be indistinguishable from a real team id of 0.
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getInt("teamId")
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      val __hasTeam : Boolean
      if (bundle.containsKey("hasTeam")) {
        __hasTeam = bundle.getBoolean("hasTeam")
      } else {
        throw IllegalArgumentException("Required argument \"hasTeam\" is missing and does not have an android:defaultValue")
      }
      val __competitionId : Int
      // For example, a bundle holding only teamId=5 and hasTeam=true yields
      // TeamsDetailFragmentArgs(5, true, -1).
      if (bundle.containsKey("competitionId")) {
        __competitionId = bundle.getInt("competitionId")
      } else {
        __competitionId = -1
      }
      return TeamsDetailFragmentArgs(__teamId, __hasTeam, __competitionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamsDetailFragmentArgs {
      val __teamId : Int?
      if (savedStateHandle.contains("teamId")) {
        __teamId = savedStateHandle["teamId"]
        // A key that is present but holds null is rejected here, while a missing competitionId key
        // quietly becomes -1 below.
        if (__teamId == null) {
          throw IllegalArgumentException("Argument \"teamId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      val __hasTeam : Boolean?
      if (savedStateHandle.contains("hasTeam")) {
        __hasTeam = savedStateHandle["hasTeam"]
        if (__hasTeam == null) {
          throw IllegalArgumentException("Argument \"hasTeam\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hasTeam\" is missing and does not have an android:defaultValue")
      }
      val __competitionId : Int?
      if (savedStateHandle.contains("competitionId")) {
        __competitionId = savedStateHandle["competitionId"]
        if (__competitionId == null) {
          throw IllegalArgumentException("Argument \"competitionId\" of type integer does not support null values")
        }
      } else {
        __competitionId = -1
      }
      return TeamsDetailFragmentArgs(__teamId, __hasTeam, __competitionId)
    }
  }
}
