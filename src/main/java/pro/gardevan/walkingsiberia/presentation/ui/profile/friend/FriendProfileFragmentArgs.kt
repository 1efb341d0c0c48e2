/*
 * Holds the single required friendId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key "friendId".
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FriendProfileFragmentArgs(
    val friendId: Int
) : NavArgs {
    /**
     * toBundle and fromBundle round-trip: FriendProfileFragmentArgs(3).toBundle() read back with
     * fromBundle gives an equal instance, since data class equality compares friendId.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("friendId", this.friendId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendProfileFragmentArgs {
            bundle.setClassLoader(FriendProfileFragmentArgs::class.java.classLoader)
            val __friendId : Int
            // The key is checked first because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("friendId")) {
                __friendId = bundle.getInt("friendId")
            } else {
                throw IllegalArgumentException("Required argument \"friendId\" is missing and does not have an android:defaultValue")
            }
            return FriendProfileFragmentArgs(__friendId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendProfileFragmentArgs {
            val __friendId : Int?
            if (savedStateHandle.contains("friendId")) {
                __friendId = savedStateHandle["friendId"]
                if (__friendId == null) {
                    throw IllegalArgumentException("Argument \"friendId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friendId\" is missing and does not have an android:defaultValue")
            }
            return FriendProfileFragmentArgs(__friendId)
        }
    }
}
