/*
 * Builds the NavDirections for the three navigation actions that leave the friend profile screen.
 * Each one pairs a fixed action id with a Bundle of its arguments. Callers go through the
 * companion functions only, because the concrete data classes are private and the outer class
 * cannot be instantiated.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import android.os.Bundle

import androidx.navigation.NavDirections

import pro.gardevan.walkingsiberia.R

class FriendProfileFragmentDirections private constructor() {
    /**
     * As data classes, two directions built with the same arguments compare equal.
     */
    private data class ActionFriendProfileFragmentToUserStatisticsFragment(
        val userId: Int,
        val name: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_friendProfileFragment_to_userStatisticsFragment

        /**
         * A new Bundle is built on each read of arguments, so changing a returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("userId", this.userId)
                result.putString("name", this.name)
                return result
            }
    }

    private data class ActionFriendProfileFragmentToCompetitionsDetailFragment(
        val competitionId: Int
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_friendProfileFragment_to_competitionsDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("competitionId", this.competitionId)
                return result
            }
    }

    /**
     * competitionId defaults to -1 and is always written to the Bundle, so the destination
     * receives that key even when the caller omits it.
     */
    private data class ActionFriendProfileFragmentToTeamsDetailFragment(
        val teamId: Int,
        val hasTeam: Boolean,
        val competitionId: Int = -1
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_friendProfileFragment_to_teamsDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("teamId", this.teamId)
                result.putBoolean("hasTeam", this.hasTeam)
                result.putInt("competitionId", this.competitionId)
                return result
            }
    }

    companion object {
        fun actionFriendProfileFragmentToUserStatisticsFragment(userId: Int, name: String): NavDirections =
            ActionFriendProfileFragmentToUserStatisticsFragment(userId, name)

        fun actionFriendProfileFragmentToCompetitionsDetailFragment(competitionId: Int): NavDirections =
            ActionFriendProfileFragmentToCompetitionsDetailFragment(competitionId)

        /**
         * For example, teamId 5 with hasTeam true yields a Bundle with teamId 5, hasTeam true and
         * competitionId -1.
         */
        fun actionFriendProfileFragmentToTeamsDetailFragment(
            teamId: Int,
            hasTeam: Boolean,
            competitionId: Int = -1
        ): NavDirections =
            ActionFriendProfileFragmentToTeamsDetailFragment(teamId,
                hasTeam,
                competitionId)
    }
}
