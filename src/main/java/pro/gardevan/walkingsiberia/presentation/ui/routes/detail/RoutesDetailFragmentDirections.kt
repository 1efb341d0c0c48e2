/*
 * Builds the NavDirections for the navigation actions that leave the route detail screen. Each
 * private data class pairs an action id from R with a Bundle of its arguments. Callers reach these
 * classes only through the companion's factory functions, which return them as plain
 * NavDirections.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.RoutesDirections
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi

class RoutesDetailFragmentDirections private constructor() {
  private data class ActionRoutesDetailFragmentToWriteReviewFragment(
    public val routeName: String,
    public val routeId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_routesDetailFragment_to_writeReviewFragment

    /**
     * A new Bundle is built on each read of arguments, and its keys must match the names the
     * destination's argument class reads.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("routeName", this.routeName)
        result.putInt("routeId", this.routeId)
        return result
      }
  }

  private data class ActionRoutesDetailFragmentToReviewDetailFragment(
    public val review: ReviewUi
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_routesDetailFragment_to_reviewDetailFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at runtime, and Parcelable takes precedence over Serializable. If
        // ReviewUi implements neither, construction still succeeds, and the exception is thrown
        // only when arguments is read during navigation.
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
  }

  public companion object {
    public fun actionRoutesDetailFragmentToWriteReviewFragment(routeName: String, routeId: Int):
        NavDirections = ActionRoutesDetailFragmentToWriteReviewFragment(routeName, routeId)

    public fun actionRoutesDetailFragmentToReviewDetailFragment(review: ReviewUi):
        NavDirections = ActionRoutesDetailFragmentToReviewDetailFragment(review)

    /**
     * This action is not defined here but is forwarded to RoutesDirections, so both entry points
     * return the same NavDirections for a given competitionId.
     */
    public fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int):
        NavDirections =
        RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
  }
}
