/*
 * Builds the navigation action from the statistics screen to a friend profile. The friend id goes
 * into the argument bundle under the key "friendId", which the destination has to read with that
 * same key.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.gardevan.walkingsiberia.R

class StatisticsFragmentDirections private constructor() {
  companion object {
    fun actionStatisticFragmentToFriendProfileFragment(friendId: Int): NavDirections =
        ActionStatisticFragmentToFriendProfileFragment(friendId)
  }

  private data class ActionStatisticFragmentToFriendProfileFragment(
    public val friendId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_statisticFragment_to_friendProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("friendId", this.friendId)
        return result
      }
  }
}
