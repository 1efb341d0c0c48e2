/*
 * Builds navigation directions from the notifications screen to route, article, video and
 * friend-profile screens, each carrying one integer id in a Bundle. Callers get instances only
 * through the companion factories, because the constructor and the action classes are private.
 * Each factory returns its result typed as NavDirections. The last factory delegates to
 * RoutesDirections instead of defining its own action class.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.RoutesDirections

/**
 * The private constructor keeps this class from being instantiated, so it serves only as a
 * namespace for the companion factories.
 */
class NotificationsFragmentDirections private constructor() {
  /**
   * As a data class, two directions built with the same routeId compare equal.
   */
  private data class ActionNotificationsFragmentToRoutesDetailFragment(
    public val routeId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notificationsFragment_to_routesDetailFragment

    /**
     * The getter builds a new Bundle on every read. The "routeId" key must match the argument name
     * declared for the destination, or the id will not reach it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        return result
      }
  }

  private data class ActionNotificationsFragmentToArticlesDetailFragment(
    public val articleId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notificationsFragment_to_articlesDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("articleId", this.articleId)
        return result
      }
  }

  private data class ActionNotificationsFragmentToVideosDetailFragment(
    public val videoId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notificationsFragment_to_videosDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("videoId", this.videoId)
        return result
      }
  }

  private data class ActionNotificationsFragmentToFriendProfileFragment(
    public val friendId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notificationsFragment_to_friendProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
      }
  }

  companion object {
    public fun actionNotificationsFragmentToRoutesDetailFragment(routeId: Int): NavDirections =
        ActionNotificationsFragmentToRoutesDetailFragment(routeId)

    public fun actionNotificationsFragmentToArticlesDetailFragment(articleId: Int): NavDirections =
        ActionNotificationsFragmentToArticlesDetailFragment(articleId)

    public fun actionNotificationsFragmentToVideosDetailFragment(videoId: Int): NavDirections =
        ActionNotificationsFragmentToVideosDetailFragment(videoId)

    public fun actionNotificationsFragmentToFriendProfileFragment(friendId: Int): NavDirections =
        ActionNotificationsFragmentToFriendProfileFragment(friendId)

    /**
     * This factory has no local action class, so its action id and argument key come from
     * RoutesDirections.
     */
    public fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int):
        NavDirections =
        RoutesDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
  }
}
