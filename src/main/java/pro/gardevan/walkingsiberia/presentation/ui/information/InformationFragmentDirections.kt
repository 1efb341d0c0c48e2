/*
 * Builds the navigation actions that leave the information screen. Each companion factory wraps
 * its arguments in a private data class. That class's actionId names a navigation-graph action,
 * and its arguments getter packs the values into a Bundle. Callers see only NavDirections.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information

import android.os.Bundle

import androidx.navigation.NavDirections

import pro.gardevan.walkingsiberia.R

/**
 * The private constructor means no instances are ever made; only the companion factories are used.
 */
class InformationFragmentDirections private constructor() {
  private data class ActionInformationFragmentToArticlesDetailFragment(
    val articleId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_informationFragment_to_articlesDetailFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing a returned Bundle does not affect the
        // action.
        val result = Bundle()
        // The key strings must match the argument names the destination reads, or it finds no
        // value under its expected key.
        result.putInt("articleId", this.articleId)
        return result
      }
  }

  private data class ActionInformationFragmentToVideosDetailFragment(
    val videoId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_informationFragment_to_videosDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("videoId", this.videoId)
        return result
      }
  }

  private data class ActionInformationFragmentToExpertsDetailFragment(
    val expertId: Int,
    val expertName: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_informationFragment_to_expertsDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("expertId", this.expertId)
        // The expert action is the only one that carries two values, an Int and a String, under
        // separate keys.
        result.putString("expertName", this.expertName)
        return result
      }
  }

  companion object {
    public fun actionInformationFragmentToArticlesDetailFragment(articleId: Int): NavDirections =
        ActionInformationFragmentToArticlesDetailFragment(articleId)

    public fun actionInformationFragmentToVideosDetailFragment(videoId: Int): NavDirections =
        ActionInformationFragmentToVideosDetailFragment(videoId)

    public fun actionInformationFragmentToExpertsDetailFragment(expertId: Int, expertName: String):
        NavDirections = ActionInformationFragmentToExpertsDetailFragment(expertId, expertName)
  }
}
