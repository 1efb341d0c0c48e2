/*
 * Shows the expert list in a RecyclerView, driven by ExpertsViewModel state and one-time events.
 * When the view is created it asks the view model to load experts, routes adapter clicks back to
 * the view model, attaches the adapter with spacing, and collects both the experts state and the
 * events flow at the STARTED lifecycle state. Loading, data and error states switch the progress
 * bar, list and empty-list text on or off. Item clicks return from the view model as navigation
 * events that open the expert detail screen with the id and name in a bundle.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentExpertsBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.ExpertListItemClickListener
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.ExpertsAdapter
import pro.gardevan.walkingsiberia.presentation.entities.experts.ExpertUi
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ExpertsFragment : Hilt_ExpertsFragment(R.layout.fragment_experts) {

    companion object {

        private const val TAG = "ExpertsFragment"

        @JvmStatic
        fun newInstance() = ExpertsFragment().apply {

        }
    }

    private val viewBinding: FragmentExpertsBinding by viewBinding(FragmentExpertsBinding::bind)

    private val viewModel: ExpertsViewModel by viewModels()
    /**
     * Injected rather than tied to one view, so the adapter can outlive the RecyclerView it is
     * attached to; onDestroyView detaches it.
     */
    @Inject lateinit var expertsAdapter: ExpertsAdapter

    @Inject lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    override fun onStart() {
        super.onStart()

        // hide keyboard on start
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Setting the adapter to null makes the RecyclerView let go of the injected adapter, so
        // the adapter no longer points at a view that has been destroyed.
        viewBinding.rvExperts.adapter = null
    }

    private fun hideKeyboardIfOpen() {

        if (requireActivity().isKeyboardOpen()) {

            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {

        // Runs every time the view is created, so returning to this fragment from the back stack
        // requests the experts again.
        getExperts()

        setUpAdapter()
        setUpRecyclerView()
        observeExpertsData()

        subscribeEvents()
    }

    private fun getExperts() {

        viewModel.getExperts()
    }

    private fun setUpAdapter() {

        // Clicks do not navigate straight away; the view model receives them and sends back a
        // NavigateToDetailScreen event.
        expertsAdapter.setOnClickListener(ExpertListItemClickListener { expertId, expertName ->

            onListItemClicked(expertId, expertName)
        })
    }

    private fun onListItemClicked(expertId: Int, expertName: String) {

        viewModel.listItemClicked(expertId, expertName)
    }

    private fun setUpRecyclerView() {

        viewBinding.rvExperts.apply {

            this.adapter = expertsAdapter
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
            // The decoration is added to the RecyclerView of a new binding each time the view is
            // created, so spacing does not build up across recreations.
            this.addItemDecoration(
                SpacingItemDecorator(spacing, spacing)
            )
        }
    }

    private fun observeExpertsData() {

        viewModel.experts.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->

            when (state) {
                is State.LoadingState -> {

                    with(viewBinding) {

                        progressBar.isVisible = true

                        rvExperts.isVisible = false

                        tvEmptyExpertsList.isVisible = false
                    }
                }
                is State.DataState -> {

                    with(viewBinding) {

                        progressBar.isVisible = false
                    }

                    // DataState is assumed to carry data; a null list here throws.
                    updateUi(state.data!!)
                }
                is State.ErrorState -> {

                    viewBinding.progressBar.isVisible = false

                    // The list is made visible before the data check; with data, updateUi then
                    // decides the visibility from whether the list is empty, and without data the
                    // list stays visible and a dialog is requested instead.
                    viewBinding.rvExperts.isVisible = true

                    if (state.data != null) {

                        updateUi(state.data)
                    } else {

                        showErrorDialog(state.errorMessage)
                    }

                    Log.d(TAG, "observeExpertsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun updateUi(data: List<ExpertUi>) {

        // An empty list hides the RecyclerView and shows the empty-list text; three experts show
        // the list and hide the text.
        viewBinding.rvExperts.isVisible = data.isNotEmpty()
        viewBinding.tvEmptyExpertsList.isVisible = data.isEmpty()

        expertsAdapter.submitList(data)
    }

    private fun showErrorDialog(errorMessage: String) {

        viewModel.showErrorDialog(errorMessage)
    }

    private fun subscribeEvents() {

        // Error dialogs and navigation both come through this flow, so they run only while the
        // fragment is at least STARTED.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { result ->

            when (result) {

                is ExpertsViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(requireContext(), result.text)
                is ExpertsViewModel.Event.NavigateToDetailScreen -> navigateToDetail(
                    result.id,
                    result.name
                )
            }
        }
    }

    private fun navigateToDetail(expertId: Int, expertName: String) {

        // The bundle keys are plain string literals, and the expert detail screen has to read the
        // same names.
        navigator.navigateTo(
            Screens.EXPERT_DETAIL, bundleOf(
                "expert_id" to expertId,
                "expert_name" to expertName
            )
        )
    }
}
