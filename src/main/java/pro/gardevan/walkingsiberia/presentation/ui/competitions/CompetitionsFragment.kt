/*
 * Shows competitions as pages of a ViewPager2 filled by CompetitionsViewPagerAdapter, with a
 * TabLayout linked to the pager so that tabs and swipes stay in step. Each tab takes its title
 * from the competitions string array at the same index as its pager position, so the array needs
 * an entry for every page the adapter provides. The adapter is created before the mediator is
 * attached.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCompetitionsBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.reduceDragSensitivity
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsViewPagerAdapter

/**
 * Hosts the current and completed competitions tabs; each tab loads and opens competitions itself.
 */
@AndroidEntryPoint(Fragment::class)
class CompetitionsFragment : Hilt_CompetitionsFragment(R.layout.fragment_competitions) {

    @Inject
    lateinit var navigator: AppNavigator

    private val viewBinding by viewBinding(FragmentCompetitionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a keyboard left open is closed whenever this screen appears.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        setUpAdapter()
        // TabLayoutMediator.attach() needs the pager's adapter, so it comes after setUpAdapter.
        setUpTabLayoutMediator()
    }

    private fun setUpAdapter() {
        with(viewBinding) {
            // The adapter gets the child fragment manager and the view's lifecycle. The page
            // fragments therefore belong to this fragment and follow its view's lifecycle rather
            // than the fragment's own.
            viewPager.adapter = CompetitionsViewPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )

            viewPager.reduceDragSensitivity()
        }
    }

    private fun setUpTabLayoutMediator() {
        with(viewBinding) {
            val tabHeaderList = resources.getStringArray(R.array.competitions)

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabHeaderList[position]
            }.attach()
        }
    }
}
