/*
 * Exposes one navigation action from this screen, which hands the competition id to
 * RoutesDirections; the private constructor leaves the companion function as the only entry.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail

import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.RoutesDirections

class ReviewDetailFragmentDirections private constructor() {
  companion object {
    fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int):
        NavDirections =
        RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
  }
}
