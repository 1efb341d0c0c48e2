/*
 * Converts the team editor's arguments, a required edit flag and an optional TeamUi, to and from
 * Bundle and SavedStateHandle under the keys "isEdit" and "team". The writers choose Parcelable or
 * Serializable storage for the team from the interfaces TeamUi implements. The readers check that
 * one of those interfaces holds and then cast the stored value back to TeamUi. The keys match
 * those written by the editor action in TeamsDetailFragmentDirections, so the bundle built there
 * is the one fromBundle reads here.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi

data class EditTeamFragmentArgs(
  val isEdit: Boolean,
  val team: TeamUi? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEdit", this.isEdit)
    // If TeamUi implements neither interface, the key is skipped, and reading this bundle back
    // then gives a null team.
    if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java)) {
      result.putParcelable("team", this.team as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
      result.putSerializable("team", this.team as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isEdit", this.isEdit)
    if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java)) {
      result.set("team", this.team as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
      result.set("team", this.team as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditTeamFragmentArgs {
      // The class loader must be set before bundle.get below, so that a parcelled TeamUi can be
      // instantiated.
      bundle.classLoader = EditTeamFragmentArgs::class.java.classLoader
      val __isEdit : Boolean
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
      }
      val __team : TeamUi?
      if (bundle.containsKey("team")) {
        // The interface check repeats at read time; if TeamUi implements neither interface, a
        // present value still throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
          // bundle.get returns whatever was stored, so a non-TeamUi value under "team" fails the
          // cast, while a stored null simply becomes a null team.
          __team = bundle.get("team") as TeamUi?
        } else {
          throw UnsupportedOperationException(TeamUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __team = null
      }
      return EditTeamFragmentArgs(__isEdit, __team)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditTeamFragmentArgs {
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        __isEdit = savedStateHandle["isEdit"]
        // A stored null is refused for isEdit, which is a plain boolean, whereas a null team below
        // is accepted.
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
      }
      val __team : TeamUi?
      if (savedStateHandle.contains("team")) {
        if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
          // The type check at this point is only the cast to TeamUi?, so a stored null passes
          // through as no team.
          __team = savedStateHandle.get<TeamUi?>("team")
        } else {
          throw UnsupportedOperationException(TeamUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __team = null
      }
      return EditTeamFragmentArgs(__isEdit, __team)
    }
  }
}
