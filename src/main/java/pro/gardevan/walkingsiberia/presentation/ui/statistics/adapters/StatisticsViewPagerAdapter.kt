/*
 * Supplies the three statistics tab fragments to a ViewPager2 and creates a fresh instance each
 * time the pager asks for a position.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pro.gardevan.walkingsiberia.presentation.ui.statistics.friends.FriendsFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.general.GeneralRatingFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.my.MyStatisticsFragment

/**
 * Must equal the number of titles in R.array.statistic.
 */
private const val NUM_TABS = 3

class StatisticsViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Tab order is fixed by position: my statistics, friends, general rating.
     */
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 falls through to the general rating. Because NUM_TABS is
        // 3, the pager only asks for positions 0 to 2, so the else branch serves position 2.
        return when (position) {
            0 -> MyStatisticsFragment.newInstance()
            1 -> FriendsFragment.newInstance()
            else -> GeneralRatingFragment.newInstance()
        }
    }

    override fun getItemCount(): Int = NUM_TABS
}
