/*
 * Builds the navigation actions that lead away from the competition detail screen, each one
 * pairing a fixed action id with the arguments the target screen reads. Every private data class
 * makes a fresh Bundle each time its arguments property is read. Because the outer constructor is
 * private, callers get these actions only through the companion factory functions, which return
 * the plain NavDirections type.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi

/**
 * Never instantiated, since the constructor is private; it serves only as a namespace for the
 * companion factories.
 */
class CompetitionsDetailFragmentDirections private constructor() {
  private data class ActionCompetitionsDetailFragmentToEditTeamFragment(
    public val isEdit: Boolean,
    public val team: TeamUi? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_competitionsDetailFragment_to_editTeamFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEdit", this.isEdit)
        // The team is stored as Parcelable or as Serializable, depending on which one TeamUi
        // implements, checked at runtime. If it is neither, the "team" key is left out entirely. A
        // null team is still written under the key as null.
        if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java)) {
          result.putParcelable("team", this.team as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
          result.putSerializable("team", this.team as Serializable?)
        }
        return result
      }
  }

  private data class ActionCompetitionsDetailFragmentToTeamsDetailFragment(
    public val teamId: Int,
    public val hasTeam: Boolean,
    public val competitionId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_competitionsDetailFragment_to_teamsDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("teamId", this.teamId)
        result.putBoolean("hasTeam", this.hasTeam)
        // Always written, so the target receives -1 when the caller leaves competitionId out.
        result.putInt("competitionId", this.competitionId)
        return result
      }
  }

  private data class ActionCompetitionsDetailFragmentToFriendProfileFragment(
    public val friendId: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_competitionsDetailFragment_to_friendProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
      }
  }

  public companion object {
    /**
     * Omitting team gives null, which suits creating a new team with isEdit set to false.
     */
    public fun actionCompetitionsDetailFragmentToEditTeamFragment(isEdit: Boolean,
        team: TeamUi? = null): NavDirections =
        ActionCompetitionsDetailFragmentToEditTeamFragment(isEdit, team)

    public fun actionCompetitionsDetailFragmentToTeamsDetailFragment(
      teamId: Int,
      hasTeam: Boolean,
      competitionId: Int = -1,
    ): NavDirections = ActionCompetitionsDetailFragmentToTeamsDetailFragment(teamId, hasTeam,
        competitionId)

    public fun actionCompetitionsDetailFragmentToFriendProfileFragment(friendId: Int): NavDirections
        = ActionCompetitionsDetailFragmentToFriendProfileFragment(friendId)
  }
}
