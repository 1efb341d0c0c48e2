/*
 * Shows the competitions that are not closed, ordered by start time, and sends taps and errors
 * through the view model. Once the view exists, the fragment asks the view model to load data,
 * sets the click listener on the injected adapter and sets up the RecyclerView. It then collects
 * two flows while at least STARTED. The competitions state controls whether the progress bar, the
 * list or the empty text is visible. The events flow leads either to the detail screen or to an
 * error dialog.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.current

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCurrentCompetitionsBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CurrentCompetitionsFragment : Hilt_CurrentCompetitionsFragment(R.layout.fragment_current_competitions) {

    @Inject
    lateinit var navigator: AppNavigator

    companion object {
        fun newInstance() = CurrentCompetitionsFragment()
        const val TAG = "CurrentCompetitionsFragment"
    }

    private val viewBinding by viewBinding(FragmentCurrentCompetitionsBinding::bind)

    private val viewModel by viewModels<CurrentCompetitionsViewModel>()

    @Inject
    lateinit var competitionsAdapter: CompetitionsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the fragment starts, so it also closes a keyboard left open by the
        // previous screen. It hides the keyboard only when the keyboard is open.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is an injected field that lives as long as the fragment, so it can outlive
        // the view. Detaching it here drops the link from the destroyed RecyclerView to the
        // adapter.
        viewBinding.rvCurrentCompetitions.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        // The load request goes out before the observers are set up. Its results arrive only
        // through the competitions flow collected in observeCompetitionsData.
        getCompetitions()
        setUpAdapterListener()
        setUpRecyclerView()
        observeCompetitionsData()
        subscribeToEvents()
    }

    private fun getCompetitions() {
        viewModel.getCompetitions()
    }

    private fun setUpAdapterListener() {
        competitionsAdapter.setOnClickListener(CompetitionsListItemOnClickListener { competition ->
            onListItemClicked(competition.id)
        })
    }

    private fun onListItemClicked(id: Int) {
        viewModel.listItemClicked(id)
    }

    private fun setUpRecyclerView() {
        with(viewBinding.rvCurrentCompetitions) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = competitionsAdapter
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
        }
    }

    private fun observeCompetitionsData() {

        // Collection stops below STARTED and resumes when the fragment starts again.
        viewModel.competitions.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.apply {
                        progressBar.visibility = View.VISIBLE
                        rvCurrentCompetitions.visibility = View.GONE
                        tvEmptyCompetitionList.visibility = View.GONE
                    }

                }
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // A DataState is assumed to carry data. A null value here throws a
                    // NullPointerException.
                    updateUi(state.data!!)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // The list is made visible first, and updateUi may hide it again if no open
                    // competitions remain.
                    viewBinding.rvCurrentCompetitions.visibility = View.VISIBLE
                    // Data kept in the error state is still shown. Without data, the message goes
                    // to the view model. The dialog is shown only when a ShowErrorDialog event
                    // arrives in subscribeToEvents.
                    if (state.data != null) updateUi(state.data)
                    else showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeCompetitionsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

    }

    private fun updateUi(data: List<CompetitionUi>) {
        viewBinding.apply {
            val currentCompetitions = data.filter { !it.isClosed }
            // Competitions are sorted by the parsed date rather than the raw string. Each fromDate
            // must match this pattern. String order would compare the day first, so day 01 of a
            // later month would come before day 02 of an earlier month.
            val sortedList = currentCompetitions.sortedBy { it.fromDate.toDate("dd.MM.yyyy HH:mm:ss") }
            // Exactly one of the list and the empty-list text is visible. For example, a list with
            // zero open competitions shows only the text.
            rvCurrentCompetitions.isVisible = sortedList.isNotEmpty()
            tvEmptyCompetitionList.isVisible = sortedList.isEmpty()
            competitionsAdapter.submitList(sortedList)
        }
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { event ->
            when (event) {
                is CurrentCompetitionsViewModel.Event.NavigateToDetailScreen -> {
                    navigateToDetail(event.id)
                }
                is CurrentCompetitionsViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    private fun navigateToDetail(id: Int) {
        val arguments = Bundle()
        // The detail screen must read this same "competition_id" key to receive the id.
        arguments.putInt("competition_id", id)
        navigator.navigateTo(Screens.COMPETITIONS_DETAIL, arguments)
    }


}
