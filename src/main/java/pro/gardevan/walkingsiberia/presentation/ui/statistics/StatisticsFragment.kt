/*
 * Hosts the statistics screen: a pager of pages from StatisticsViewPagerAdapter, with tab titles
 * taken by position from a string array through TabLayoutMediator. The back button does not
 * navigate on its own. It asks the view model, which sends a one-shot event that this fragment
 * collects and turns into navigateUp on the injected navigator. The keyboard is hidden each time
 * the fragment starts.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentStatisticsBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.reduceDragSensitivity
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters.StatisticsViewPagerAdapter

/**
 * The Hilt-generated base class injects navigator when the fragment attaches, so the lateinit
 * field is set before any event handler uses it.
 */
@AndroidEntryPoint(Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment(R.layout.fragment_statistics) {

    private val viewModel: StatisticsViewModel by viewModels()
    private val viewBinding: FragmentStatisticsBinding by viewBinding()

    @Inject
    lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a keyboard left open by a previous screen is closed when
        // returning here too.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        val view = requireActivity()
        if (view.isKeyboardOpen()) view.hideKeyboard()
    }

    /**
     * The adapter must be set before TabLayoutMediator.attach, which throws if the pager has no
     * adapter yet.
     */
    private fun setUpUi() {
        setUpClicks()
        setUpAdapter()
        setUpTabLayoutMediator()
        subscribeToEvents()
    }

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener { onButtonBackClicked() }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun setUpAdapter() {
        // Tying pages to childFragmentManager and the view lifecycle lets the pages be torn down
        // with this fragment's view.
        viewBinding.viewPager.adapter = StatisticsViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewBinding.viewPager.reduceDragSensitivity()
    }

    private fun setUpTabLayoutMediator() {
        // Tab titles are looked up by page position, so the array needs at least as many entries
        // as the adapter has pages.
        val tabItems = resources.getStringArray(R.array.statistic)
        TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager
        ) { tab, position ->
            tab.text = tabItems[position]
        }.attach()
    }

    private fun subscribeToEvents() {
        // Events sent while the screen is not collecting stay in the view model's channel buffer
        // and are handled once collection resumes.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { eventModel ->
            when (eventModel) {
                is StatisticsViewModel.Event.NavigateToPreviousScreen -> navigateBack()
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }
}
