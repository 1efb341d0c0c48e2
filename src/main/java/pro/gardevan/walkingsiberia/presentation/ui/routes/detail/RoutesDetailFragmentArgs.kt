/*
 * Carries the single integer routeId argument for the route detail screen and converts it to and
 * from a Bundle or a SavedStateHandle. The two from* factories reverse toBundle and
 * toSavedStateHandle, so the "routeId" key must stay identical in all four places or a round trip
 * will fail with a missing-argument error.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RoutesDetailFragmentArgs(
    val routeId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("routeId", this.routeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoutesDetailFragmentArgs {
            bundle.setClassLoader(RoutesDetailFragmentArgs::class.java.getClassLoader())
            val __routeId : Int
            // The key check is needed because getInt returns 0 for an absent key, which would
            // otherwise pass a routeId of 0 to the screen without any error.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return RoutesDetailFragmentArgs(__routeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RoutesDetailFragmentArgs {
            val __routeId : Int?
            if (savedStateHandle.contains("routeId")) {
                __routeId = savedStateHandle["routeId"]
                // A key that is present but holds null is rejected too, since the routeId property
                // cannot hold null.
                if (__routeId == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return RoutesDetailFragmentArgs(__routeId)
        }
    }
}
