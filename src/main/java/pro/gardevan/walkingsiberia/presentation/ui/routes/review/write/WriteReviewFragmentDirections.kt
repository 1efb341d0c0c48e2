/*
 * Offers one navigation action from the review screen by passing the competition id straight to
 * RoutesDirections; only the companion is usable.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write

import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.RoutesDirections

class WriteReviewFragmentDirections private constructor() {
  companion object {
    public fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int): NavDirections = RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
  }
}
