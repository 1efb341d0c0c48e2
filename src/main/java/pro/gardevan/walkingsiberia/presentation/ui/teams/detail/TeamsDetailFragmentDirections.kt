/*
 * Builds the navigation actions that leave the team detail screen. One goes to the team editor
 * with an edit flag and an optional team, and the other goes to a friend profile with its id.
 * Callers get them only as NavDirections from the companion factories, since the constructor and
 * both action classes are private. Navigation reads actionId to pick the destination and arguments
 * to get the bundle.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi

class TeamsDetailFragmentDirections private constructor() {
  private data class ActionTeamsDetailFragmentToEditTeamFragment(
    val isEdit: Boolean,
    val team: TeamUi? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamsDetailFragment_to_editTeamFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEdit", this.isEdit)
        // The team is stored as Parcelable when TeamUi implements that interface, and as
        // Serializable otherwise. If TeamUi implements neither, no "team" key is written at all. A
        // null team is still written under the key as null.
        if (Parcelable::class.java.isAssignableFrom(TeamUi::class.java)) {
          result.putParcelable("team", this.team as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TeamUi::class.java)) {
          result.putSerializable("team", this.team as Serializable?)
        }
        return result
      }
  }

  private data class ActionTeamsDetailFragmentToFriendProfileFragment(
    val friendId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamsDetailFragment_to_friendProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
      }
  }

  companion object {
    fun actionTeamsDetailFragmentToEditTeamFragment(isEdit: Boolean, team: TeamUi? = null):
        NavDirections = ActionTeamsDetailFragmentToEditTeamFragment(isEdit, team)

    fun actionTeamsDetailFragmentToFriendProfileFragment(friendId: Int): NavDirections =
        ActionTeamsDetailFragmentToFriendProfileFragment(friendId)
  }
}
