/*
 * Offers the single navigation step from the article detail screen, which opens the competition
 * detail screen. The NavDirections, carrying competitionId, comes from RoutesDirections.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail

import androidx.navigation.NavDirections

import pro.gardevan.walkingsiberia.RoutesDirections

class ArticlesDetailFragmentDirections private constructor() {
    companion object {
        fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int):
                NavDirections =
                    RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(
                            competitionId)
    }
}
