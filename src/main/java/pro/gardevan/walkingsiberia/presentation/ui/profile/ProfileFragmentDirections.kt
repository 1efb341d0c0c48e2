/*
 * Builds the navigation requests for actions that leave the profile screen. Callers use only the
 * companion factories: two return argument-free directions holding just an action id, and three
 * wrap their values in private data classes. Those classes turn the values into a Bundle under
 * fixed string keys whenever arguments is read.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi

/**
 * The private constructor prevents instances, so only the companion functions are usable.
 */
class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToCompetitionsDetailFragment(
    public val competitionId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_competitionsDetailFragment

    /**
     * Each read builds a new Bundle, so changing a returned Bundle does not affect later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("competitionId", this.competitionId)
        return result
      }
  }

  /**
   * competitionId defaults to -1 when omitted, and that value is still written, so all three keys
   * are always present.
   */
  private data class ActionProfileFragmentToTeamsDetailFragment(
    public val teamId: Int,
    public val hasTeam: Boolean,
    public val competitionId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_teamsDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("teamId", this.teamId)
        result.putBoolean("hasTeam", this.hasTeam)
        result.putInt("competitionId", this.competitionId)
        return result
      }
  }

  private data class ActionProfileFragmentToEditTeamFragment(
    public val isEdit: Boolean,
    public val team: TeamUi? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_editTeamFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isEdit", this.isEdit)
        // The check runs on TeamUi's class at runtime. If TeamUi is Parcelable, team is stored
        // with putParcelable, otherwise with putSerializable if it is Serializable. If it is
        // neither, no "team" key is written. A null team is still stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java)) {
          result.putParcelable("team", this.team as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
          result.putSerializable("team", this.team as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries the action id with no arguments.
     */
    public fun actionProfileFragmentToProfileSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileSettingsFragment)

    public fun actionProfileFragmentToStatisticFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_statisticFragment)

    public fun actionProfileFragmentToCompetitionsDetailFragment(competitionId: Int): NavDirections
        = ActionProfileFragmentToCompetitionsDetailFragment(competitionId)

    /**
     * The default of -1 matches the data class default, so both paths give the same competitionId.
     */
    public fun actionProfileFragmentToTeamsDetailFragment(
      teamId: Int,
      hasTeam: Boolean,
      competitionId: Int = -1,
    ): NavDirections = ActionProfileFragmentToTeamsDetailFragment(teamId, hasTeam, competitionId)

    public fun actionProfileFragmentToEditTeamFragment(isEdit: Boolean, team: TeamUi? = null):
        NavDirections = ActionProfileFragmentToEditTeamFragment(isEdit, team)
  }
}
