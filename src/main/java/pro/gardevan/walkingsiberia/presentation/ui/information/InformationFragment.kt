/*
 * Shows the information screen as swipeable tabs. Once the view exists, the pager gets its
 * adapter, and then a TabLayoutMediator links the tab strip to the pager and titles each tab from
 * a string array resource. Each time the fragment starts, the soft keyboard is closed if it is
 * open.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentInformationBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.reduceDragSensitivity
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.InformationViewPagerAdapter

@AndroidEntryPoint(Fragment::class)
class InformationFragment : Hilt_InformationFragment(R.layout.fragment_information) {

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Bound from the fragment's root view, so it is only usable between view creation and view
     * destruction.
     */
    private val viewBinding by viewBinding(FragmentInformationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        setUpAdapter()
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws if the pager has no adapter yet.
        setUpTabLayoutMediator()
    }

    private fun setUpAdapter() {
        with(viewBinding) {
            // Passing the view lifecycle instead of the fragment lifecycle ties the pages to this
            // view, so they are dropped when the view is destroyed.
            viewPager.adapter = InformationViewPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )

            viewPager.reduceDragSensitivity()
        }
    }

    private fun setUpTabLayoutMediator() {
        with(viewBinding) {
            val tabHeaderList = resources.getStringArray(R.array.information)

            // Each tab title is read by page index, so the string array needs at least as many
            // entries as the adapter has pages, or this throws an index error.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabHeaderList[position]
            }.attach()
        }
    }

    companion object {
        fun newInstance() = InformationFragment()
    }
}
