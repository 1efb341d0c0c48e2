/*
 * Builds the navigation directions that start from the routes screen. The statistics and
 * notifications moves need no data and use ActionOnlyNavDirections. The five detail moves each
 * pair an action id with one Int id through a private data class, and its arguments getter packs
 * that id into a Bundle. Callers only get NavDirections from the companion factories, so the
 * private classes stay hidden. One factory forwards to RoutesDirections instead of naming an
 * action here.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.RoutesDirections

class RoutesFragmentDirections private constructor() {
    /**
     * Because this is a data class, two instances with the same routeId are equal and share a hash
     * code.
     */
    private data class ActionRoutesFragmentToRoutesDetailFragment(
        public val routeId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_routesFragment_to_routesDetailFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                // A fresh Bundle is made on every read, so changes to a returned Bundle never
                // reach later reads; routeId 7 gives a Bundle mapping "routeId" to 7.
                val result = Bundle()
                result.putInt("routeId", this.routeId)
                return result
            }
    }

    private data class ActionRoutesFragmentToArticlesDetailFragment(
        public val articleId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_routesFragment_to_articlesDetailFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The key must stay exactly "articleId"; the classes below follow the same one-key
                // pattern with their own names.
                result.putInt("articleId", this.articleId)
                return result
            }
    }

    private data class ActionRoutesFragmentToVideosDetailFragment(
        public val videoId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_routesFragment_to_videosDetailFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putInt("videoId", this.videoId)
                return result
            }
    }

    private data class ActionRoutesFragmentToFriendProfileFragment(
        public val friendId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_routesFragment_to_friendProfileFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putInt("friendId", this.friendId)
                return result
            }
    }

    private data class ActionRoutesFragmentToCompetitionsDetailFragment(
        public val competitionId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_routesFragment_to_competitionsDetailFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putInt("competitionId", this.competitionId)
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, so a caller can pass the result straight
     * to NavController.navigate without knowing which class built it.
     */
    companion object {
        fun actionRoutesFragmentToRoutesDetailFragment(routeId: Int): NavDirections =
            ActionRoutesFragmentToRoutesDetailFragment(routeId)

        fun actionRoutesFragmentToStatisticFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_routesFragment_to_statisticFragment)

        fun actionRoutesFragmentToNotificationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_routesFragment_to_notificationsFragment)

        fun actionRoutesFragmentToArticlesDetailFragment(articleId: Int): NavDirections =
            ActionRoutesFragmentToArticlesDetailFragment(articleId)

        fun actionRoutesFragmentToVideosDetailFragment(videoId: Int): NavDirections =
            ActionRoutesFragmentToVideosDetailFragment(videoId)

        fun actionRoutesFragmentToFriendProfileFragment(friendId: Int): NavDirections =
            ActionRoutesFragmentToFriendProfileFragment(friendId)

        fun actionRoutesFragmentToCompetitionsDetailFragment(competitionId: Int): NavDirections =
            ActionRoutesFragmentToCompetitionsDetailFragment(competitionId)

        /**
         * Hands competitionId unchanged to RoutesDirections and returns what it builds, so the
         * action id and Bundle come from there, not from this class.
         */
        public fun actionFriendProfileFragmentToCompetitionsDetailFragment(
            competitionId: Int
        ): NavDirections =
            RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
    }
}
