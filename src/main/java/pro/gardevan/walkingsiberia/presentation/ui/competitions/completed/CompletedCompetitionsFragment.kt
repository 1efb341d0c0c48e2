/*
 * Shows the closed competitions in a list, newest start first, and opens the detail screen when an
 * item is tapped. When the view is created, the fragment asks the view model to load data, wires
 * the injected adapter's click handler and configures the RecyclerView. It then collects two
 * view-model streams while at least STARTED. The state stream switches between the progress bar,
 * the list and the empty-list label. Clicks and errors are handed to the view model, and
 * navigation or a dialog happens only when the matching event arrives on the event stream.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.completed

import android.util.Log
import android.view.View
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCompletedCompetitionsBinding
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
class CompletedCompetitionsFragment :
    Hilt_CompletedCompetitionsFragment(R.layout.fragment_completed_competitions) {

    companion object {
        const val TAG = "CompletedCompetitionsFragment"

        fun newInstance() = CompletedCompetitionsFragment()
    }

    /**
     * The injected adapter is held by the fragment and outlives each view it is attached to, which
     * is why onDestroyView detaches it.
     */
    @Inject
    lateinit var competitionsAdapter: CompetitionsAdapter

    @Inject
    lateinit var navigator: AppNavigator

    private val viewBinding by viewBinding(FragmentCompletedCompetitionsBinding::bind)

    private val viewModel: CompletedCompetitionsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the keyboard is closed each time this fragment becomes visible,
        // not only on first creation.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops it from holding on to the destroyed RecyclerView after the
        // view is gone.
        viewBinding.rvCompletedCompetitions.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        // Loading is requested on every view creation, including view recreation, before the
        // collectors below are attached.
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
        viewBinding.rvCompletedCompetitions.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = competitionsAdapter
            // Both arguments use the same spacing dimension. Each new view gets a fresh
            // RecyclerView, so the decoration is added only once per view.
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
        }
    }

    private fun observeCompetitionsData() {
        viewModel.competitions.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            viewBinding.apply {
                when (it) {
                    is State.LoadingState -> {
                        progressBar.isVisible = true
                        rvCompletedCompetitions.isVisible = false
                        tvEmptyCompetitionList.isVisible = false
                    }

                    is State.DataState -> {
                        progressBar.isVisible = false
                        // DataState data is force-unwrapped, so a DataState carrying null throws
                        // here.
                        updateUi(it.data!!)
                    }

                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        // The list is shown before any cached data is applied. If the error
                        // carries no data, the adapter keeps its previous items and the empty
                        // label keeps its previous visibility.
                        rvCompletedCompetitions.isVisible = true
                        it.data?.let { data ->
                            updateUi(data)
                        }
                        showErrorDialog(it.errorMessage)
                        Log.d(TAG, "observeCompetitionsData: ${it.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }
    }

    private fun updateUi(data: List<CompetitionUi>) {
        // Sorting uses the parsed date, not the raw string. A string comparison would order
        // day-first text by day, so day 01 of a later month would wrongly sort after day 15 of an
        // earlier one.
        val list = data
            .filter { it.isClosed }
            .sortedByDescending { it.fromDate.toDate("dd.MM.yyyy HH:mm:ss") }
        viewBinding.apply {
            // Exactly one of the list and the empty label is visible after filtering, even when
            // the source list was non-empty but held no closed competitions.
            rvCompletedCompetitions.isVisible = list.isNotEmpty()
            tvEmptyCompetitionList.isVisible = list.isEmpty()
        }
        competitionsAdapter.submitList(list)
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    fun subscribeToEvents() {
        // Events are collected only while STARTED, so navigation and dialogs run only while the
        // fragment is on screen.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is CompletedCompetitionsViewModel.Event.NavigateToDetailScreen -> {
                    navigateToDetail(event.id)
                }

                is CompletedCompetitionsViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    private fun navigateToDetail(id: Int) {
        // The detail screen must read the id under this exact key.
        val bundle = bundleOf("competition_id" to id)
        navigator.navigateTo(Screens.COMPETITIONS_DETAIL, bundle)
    }

}
