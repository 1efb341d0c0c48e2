/*
 * Provides the navigation directions from the video detail screen; its one action delegates to
 * RoutesDirections, passing the competition id through unchanged.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail

import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.RoutesDirections

class VideosDetailFragmentDirections private constructor() {
  companion object {
    fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int):
        NavDirections = RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
  }
}
