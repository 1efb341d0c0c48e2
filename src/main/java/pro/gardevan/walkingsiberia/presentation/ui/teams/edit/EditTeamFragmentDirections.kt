/*
 * Provides the two navigation actions that leave the team editor. One goes to member adding with a
 * team id, and the other goes to a friend profile with a friend id. Each is exposed only as
 * NavDirections through the companion factories.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class EditTeamFragmentDirections private constructor() {
  private data class ActionEditTeamFragmentToAddMembersFragment(
    val teamId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_editTeamFragment_to_addMembersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("teamId", this.teamId)
        return result
      }
  }

  private data class ActionEditTeamFragmentToFriendProfileFragment(
    val friendId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_editTeamFragment_to_friendProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
      }
  }

  companion object {
    /**
     * The default of -1 here matches the data class default, so calling the factory with no
     * argument yields a bundle with teamId=-1.
     */
    fun actionEditTeamFragmentToAddMembersFragment(teamId: Int = -1): NavDirections =
        ActionEditTeamFragmentToAddMembersFragment(teamId)

    fun actionEditTeamFragmentToFriendProfileFragment(friendId: Int): NavDirections =
        ActionEditTeamFragmentToFriendProfileFragment(friendId)
  }
}
