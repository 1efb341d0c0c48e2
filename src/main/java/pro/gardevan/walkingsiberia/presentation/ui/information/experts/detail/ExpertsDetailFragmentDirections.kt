/*
 * Builds the navigation action from the expert detail screen to the ask-question screen. Both
 * constructors are private, so the companion factory is the only way to get one.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import pro.gardevan.walkingsiberia.R

public class ExpertsDetailFragmentDirections private constructor() {
  private data class ActionExpertsDetailFragmentToAskQuestionFragment(
    public val expertId: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_expertsDetailFragment_to_askQuestionFragment

    /**
     * A fresh Bundle holding expertId is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("expertId", this.expertId)
        return result
      }
  }

  public companion object {
    public fun actionExpertsDetailFragmentToAskQuestionFragment(expertId: Int): NavDirections =
        ActionExpertsDetailFragmentToAskQuestionFragment(expertId)
  }
}
