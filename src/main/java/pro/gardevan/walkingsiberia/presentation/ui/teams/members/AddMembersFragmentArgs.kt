/*
 * Carries the single team id argument for the add-members screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "teamId". Both readers fall back to -1 when the key
 * is absent, so a screen opened without the argument gets -1 rather than an error.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddMembersFragmentArgs(
    val teamId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("teamId", this.teamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("teamId", this.teamId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddMembersFragmentArgs {
            bundle.classLoader = AddMembersFragmentArgs::class.java.classLoader
            val __teamId : Int
            // Only a missing key selects the -1 fallback, not a zero value. Because toBundle
            // always writes the key, a round trip keeps any stored id, including 0.
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getInt("teamId")
            } else {
                __teamId = -1
            }
            return AddMembersFragmentArgs(__teamId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMembersFragmentArgs {
            val __teamId : Int?
            if (savedStateHandle.contains("teamId")) {
                __teamId = savedStateHandle["teamId"]
                // A key that is present but holds null is rejected rather than mapped to -1, since
                // the Int field cannot hold null.
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"teamId\" of type integer does not support null values")
                }
            } else {
                __teamId = -1
            }
            return AddMembersFragmentArgs(__teamId)
        }
    }
}
