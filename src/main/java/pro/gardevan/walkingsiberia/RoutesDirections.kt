/*
 * Packs a competition id into navigation directions for the action from the friend profile screen
 * to the competition detail screen; callers get them from the factory and pass them to navigation.
 */
package pro.gardevan.walkingsiberia

import android.os.Bundle
import androidx.navigation.NavDirections

class RoutesDirections private constructor() {
    private data class ActionFriendProfileFragmentToCompetitionsDetailFragment(
        val competitionId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_friendProfileFragment_to_competitionsDetailFragment
            
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Key must match the destination's argument name.
                result.putInt("competitionId", this.competitionId)
                return result
            }
    }

    companion object {
        fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int): NavDirections
            = ActionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)
    }
}
