/*
 * Carries the review screen's two navigation arguments, a route name and a route id, to and from a
 * Bundle or a SavedStateHandle. The instance methods write both values and the companion functions
 * read them back, all under the keys "routeName" and "routeId", so those strings must match in all
 * four places. Reading throws IllegalArgumentException if either key is absent, or if a present
 * key holds null.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WriteReviewFragmentArgs(
    val routeName: String,
    val routeId: Int
) : NavArgs {
    /**
     * Creates a new Bundle on each call; the result can be read back with fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("routeName", this.routeName)
        result.putInt("routeId", this.routeId)
        return result
    }

    /**
     * Builds a fresh SavedStateHandle that fromSavedStateHandle can read back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["routeName"] = this.routeName
        result["routeId"] = this.routeId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WriteReviewFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = WriteReviewFragmentArgs::class.java.classLoader
            val __routeName : String?
            if (bundle.containsKey("routeName")) {
                __routeName = bundle.getString("routeName")
                if (__routeName == null) {
                    throw IllegalArgumentException("Argument \"routeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeName\" is missing and does not have an android:defaultValue")
            }
            val __routeId : Int
            // The key is checked first because getInt returns 0 for a missing key, and that 0
            // could not be told apart from a real route id of 0.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return WriteReviewFragmentArgs(__routeName, __routeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WriteReviewFragmentArgs {
            val __routeName : String?
            if (savedStateHandle.contains("routeName")) {
                __routeName = savedStateHandle["routeName"]
                if (__routeName == null) {
                    throw IllegalArgumentException("Argument \"routeName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeName\" is missing and does not have an android:defaultValue")
            }
            // This is nullable here, unlike in fromBundle, because a SavedStateHandle lookup can
            // return null, so a stored null is rejected below.
            val __routeId : Int?
            if (savedStateHandle.contains("routeId")) {
                __routeId = savedStateHandle["routeId"]
                if (__routeId == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return WriteReviewFragmentArgs(__routeName, __routeId)
        }
    }
}
