/*
 * Builds the navigation action from the add-members screen to a friend profile. The private
 * constructor leaves the companion factory as the only entry point, and the action's arguments
 * Bundle carries the id under "friendId".
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class AddMembersFragmentDirections private constructor() {
  private data class ActionAddMembersFragmentToFriendProfileFragment(
    val friendId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_addMembersFragment_to_friendProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
      }
  }

  companion object {
    fun actionAddMembersFragmentToFriendProfileFragment(friendId: Int): NavDirections =
        ActionAddMembersFragmentToFriendProfileFragment(friendId)
  }
}
