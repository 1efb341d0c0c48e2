/*
 * Builds the action from the competitions list to the detail screen of one competition, passing
 * the chosen id in the bundle under the key competitionId.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class CompetitionsFragmentDirections private constructor() {
  private data class ActionCompetitionsFragmentToCompetitionsDetailFragment(
    val competitionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_competitionsFragment_to_competitionsDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored as an Int, so the detail screen has to read it as an Int under the same key.
        result.putInt("competitionId", this.competitionId)
        return result
      }
  }

  companion object {
    fun actionCompetitionsFragmentToCompetitionsDetailFragment(competitionId: Int): NavDirections =
        ActionCompetitionsFragmentToCompetitionsDetailFragment(competitionId)
  }
}
