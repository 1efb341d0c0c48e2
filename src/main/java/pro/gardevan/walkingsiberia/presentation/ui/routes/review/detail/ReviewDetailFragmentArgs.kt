/*
 * Converts the single required ReviewUi argument between a typed object and a Bundle or
 * SavedStateHandle, always under the key "review". The writers store it as Parcelable when
 * ReviewUi implements that interface, otherwise as Serializable, and throw
 * UnsupportedOperationException if it implements neither. The readers apply the same check and
 * throw IllegalArgumentException when the key is missing or holds null, so a built instance always
 * has a non-null review.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi

data class ReviewDetailFragmentArgs(
  val review: ReviewUi
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared class ReviewUi, not the runtime object, so every call takes
    // the same branch; Parcelable wins when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(ReviewUi::class.java)) {
      result.putParcelable("review", this.review as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReviewUi::class.java)) {
      result.putSerializable("review", this.review as Serializable)
    } else {
      throw UnsupportedOperationException(ReviewUi::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReviewUi::class.java)) {
      result.set("review", this.review as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReviewUi::class.java)) {
      result.set("review", this.review as Serializable)
    } else {
      throw UnsupportedOperationException(ReviewUi::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewDetailFragmentArgs {
      // The class loader is set before reading so the stored ReviewUi can be rebuilt from the
      // parcel using this app's classes.
      bundle.setClassLoader(ReviewDetailFragmentArgs::class.java.classLoader)
      val __review : ReviewUi?
      if (bundle.containsKey("review")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewUi::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewUi::class.java)) {
          // The cast has no type check, so a non-null value of another type under "review" fails
          // here with ClassCastException instead of the messages below.
          __review = bundle.get("review") as ReviewUi?
        } else {
          throw UnsupportedOperationException(ReviewUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key error
        // in the else branch.
        if (__review == null) {
          throw IllegalArgumentException("Argument \"review\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"review\" is missing and does not have an android:defaultValue")
      }
      return ReviewDetailFragmentArgs(__review)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewDetailFragmentArgs {
      val __review : ReviewUi?
      if (savedStateHandle.contains("review")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewUi::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewUi::class.java)) {
          __review = savedStateHandle.get<Any?>("review") as ReviewUi?
        } else {
          throw UnsupportedOperationException(ReviewUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__review == null) {
          throw IllegalArgumentException("Argument \"review\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"review\" is missing and does not have an android:defaultValue")
      }
      return ReviewDetailFragmentArgs(__review)
    }
  }
}
