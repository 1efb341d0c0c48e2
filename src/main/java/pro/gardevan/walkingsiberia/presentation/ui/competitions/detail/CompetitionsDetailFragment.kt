/*
 * Shows the detail screen for one competition, with a ViewPager2 of pages and a tab layout linked
 * to it. After the view is created, it asks the view model for the competition whose id comes from
 * the navigation arguments, sets up the back button and starts observing. Each competition state
 * that carries data rebuilds the pager adapter from that data's joined, closed and start-date
 * values, then rebuilds the tab mediator. The back button and error dialogs go through the view
 * model, and the fragment carries out the navigation and dialog events that the view model emits.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCompetitionsDetailBinding
import pro.gardevan.walkingsiberia.delegates.weakReference
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsDetailViewPagerAdapter
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CompetitionsDetailFragment : Hilt_CompetitionsDetailFragment(R.layout.fragment_competitions_detail) {

    @Inject
    lateinit var navigator: AppNavigator

    private val viewBinding: FragmentCompetitionsDetailBinding by viewBinding(FragmentCompetitionsDetailBinding::bind)

    private val viewModel: CompetitionsDetailViewModel by viewModels()

    private val args: CompetitionsDetailFragmentArgs by navArgs()

    var viewPager by weakReference<ViewPager2?>(null)

    /**
     * Kept so that each rebuild can detach the previous mediator before a new one is attached, so
     * only one mediator drives the tab layout at a time.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = viewBinding.viewPager

        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible again, so a keyboard left open
        // elsewhere is closed every time.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun setUpUi() {
        getCompetition()
        setUpClicks()
        observeCompetitionData()
        subscribeToEvents()
    }

    private fun getCompetition() = viewModel.getCompetition(args.competitionId)

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener { onButtonBackClicked() }
    }

    private fun onButtonBackClicked() = viewModel.buttonBackClicked()

    private fun setUpAdapter(data: CompetitionUi) {
        // The adapter gets the child fragment manager and the view's lifecycle, not the
        // fragment's, so its page fragments are tied to this view instance.
        viewBinding.viewPager.adapter = CompetitionsDetailViewPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            args.competitionId,
            data.isJoined,
            data.isClosed,
            data.fromDate
        )
        setUpTabLayoutMediator()
    }

    private fun observeCompetitionData() {
        viewModel.competition.observeWithLifecycle(this) { competitionUiState ->
            when (competitionUiState) {
                is State.DataState -> setUpAdapter(competitionUiState.data!!)
                is State.ErrorState -> {
                    // An error state that still carries a competition builds the pages as usual,
                    // and only an error with null data shows a dialog. States other than data and
                    // error, such as loading, are ignored.
                    when (val data = competitionUiState.data) {
                        null -> showErrorDialog(competitionUiState.errorMessage)
                        else -> setUpAdapter(data)
                    }
                    Log.d(TAG, "observeCompetitionData: ${competitionUiState.errorMessage}")
                }
                else -> Unit
            }
        }
    }

    private fun showErrorDialog(message: String) = viewModel.showErrorDialog(message)

    private fun setUpTabLayoutMediator() {
        // Titles are looked up by page position, so the array needs at least as many entries as
        // the adapter has pages, or the lookup throws.
        val competitionsArray = resources.getStringArray(R.array.about_competition)
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = competitionsArray[position]
        }.also { it.attach() }
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this) {
            when (it) {
                is CompetitionsDetailViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is CompetitionsDetailViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(requireContext(), it.text)
            }
        }
    }

    private fun navigateBack() = navigator.navigateUp()

    companion object {
        // Log tag for the debug message written when an error state arrives.
        const val TAG = "CompetitionsDetailFragment"
    }
}
