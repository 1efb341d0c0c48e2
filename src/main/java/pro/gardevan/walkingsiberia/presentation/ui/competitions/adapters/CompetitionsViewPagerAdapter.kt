/*
 * Supplies the two competition list tabs to a ViewPager2: position 0 creates the
 * current-competitions fragment, and any other position creates the completed one.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pro.gardevan.walkingsiberia.presentation.ui.competitions.completed.CompletedCompetitionsFragment
import pro.gardevan.walkingsiberia.presentation.ui.competitions.current.CurrentCompetitionsFragment

/**
 * Returned by getItemCount, so ViewPager2 asks createFragment only for positions 0 and 1.
 */
private const val NUM_TABS = 2

class CompetitionsViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) CurrentCompetitionsFragment.newInstance()
        else CompletedCompetitionsFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return NUM_TABS
    }
}
