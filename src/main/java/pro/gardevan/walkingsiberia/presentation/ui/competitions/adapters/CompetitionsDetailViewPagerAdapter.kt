/*
 * Supplies the pages of a competition's detail screen to a ViewPager2: page 0 is the description,
 * page 1 the teams list, and any later position a teams list created with an extra true flag. The
 * id, joined, closed and start-date values are fixed at construction, so new values need a new
 * adapter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pro.gardevan.walkingsiberia.presentation.ui.competitions.description.CompetitionDescriptionFragment
import pro.gardevan.walkingsiberia.presentation.ui.teams.TeamsFragment

/**
 * Must match the pages that createFragment handles.
 */
private const val NUM_TABS = 3

class CompetitionsDetailViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val competitionId: Int,
    private val isJoined: Boolean,
    private val isClosed: Boolean,
    private val fromDate: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                CompetitionDescriptionFragment.newInstance(competitionId)
            }
            1 -> {
                TeamsFragment.newInstance(isJoined, competitionId, isClosed, fromDate)
            }
            else -> {
                TeamsFragment.newInstance(isJoined, competitionId, isClosed, fromDate, true)
            }
        }
    }

    override fun getItemCount(): Int {
        return NUM_TABS
    }
}
