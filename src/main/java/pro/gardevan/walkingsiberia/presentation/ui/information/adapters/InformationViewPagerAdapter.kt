/*
 * Supplies the fragments for the information screen's ViewPager2 in a fixed tab order: training,
 * experts, articles, videos. FragmentStateAdapter asks createFragment only for positions below
 * getItemCount, so the else branch serves position 3.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import pro.gardevan.walkingsiberia.presentation.ui.information.articles.ArticlesFragment
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.ExpertsFragment
import pro.gardevan.walkingsiberia.presentation.ui.information.training.TrainingFragment
import pro.gardevan.walkingsiberia.presentation.ui.information.videos.VideosFragment

/**
 * Must match the branches in createFragment, since any extra position would fall into else and
 * repeat the videos tab.
 */
private const val NUM_TABS = 4

class InformationViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TrainingFragment.newInstance()
            1 -> ExpertsFragment.newInstance()
            2 -> ArticlesFragment.newInstance()
            else -> VideosFragment.newInstance()
        }
    }

    override fun getItemCount(): Int = NUM_TABS
}
