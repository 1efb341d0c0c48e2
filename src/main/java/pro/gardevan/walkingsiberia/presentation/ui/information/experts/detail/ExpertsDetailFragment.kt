/*
 * Shows one expert's questions and answers in a list and handles the back and ask-question
 * buttons. After the view is created, it asks the view model for the expert id's questions, wires
 * the clicks and the list, and subscribes to two view-model streams tied to the STARTED state. The
 * question stream sets the visibility of the progress bar, list and empty text. The event stream
 * turns button clicks and errors into navigation or an error dialog, so every action goes through
 * the view model before the fragment reacts.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentExpertsDetailBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.experts.QuestionUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.QNAAdapter
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * The annotation names Fragment as the base type, so the class extends Hilt_ExpertsDetailFragment,
 * which fills the injected navigator and adapter fields.
 */
@AndroidEntryPoint(Fragment::class)
class ExpertsDetailFragment : Hilt_ExpertsDetailFragment(R.layout.fragment_experts_detail) {

    private val viewBinding by viewBinding(FragmentExpertsDetailBinding::bind)
    private val viewModel by viewModels<ExpertsDetailViewModel>()
    private val args by navArgs<ExpertsDetailFragmentArgs>()

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var qnaAdapter: QNAAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment and its injected adapter can outlive the view, for example on the back
        // stack; detaching the adapter stops it from keeping the destroyed RecyclerView reachable.
        viewBinding.rvQna.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        // The list is set up before the question observer starts, so the first list that arrives
        // goes into an adapter already attached to the RecyclerView.
        getQuestions()
        setUpClicks()
        setUpRecyclerView()
        observeQuestionsData()
        subscribeEvents()
    }

    private fun getQuestions() {
        viewModel.getQuestions(args.expertId)
    }

    private fun setUpRecyclerView() =
        with(viewBinding.rvQna) {
            // Disable item change animations
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = qnaAdapter
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )

            // Extra bottom padding below the last item
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.space_maximum_72) * 2
            )
            // With clipping off, items scroll into the bottom padding, which is twice the
            // space_maximum_72 dimension, so the last item can move clear of whatever sits at the
            // bottom of the screen.
            clipToPadding = false
        }

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener {
            onButtonBackClicked()
        }
        viewBinding.btnAskQuestion.setSafeOnClickListener {
            onButtonAskQuestionClicked()
        }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun onButtonAskQuestionClicked() {
        viewModel.buttonAskQuestionClicked(args.expertId)
    }

    private fun observeQuestionsData() {
        // A loading state hides the list. An error state that still carries data shows that data;
        // without data it shows the empty text and an error dialog.
        viewModel.questions.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    viewBinding.rvQna.visibility = View.GONE
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    if (state.data != null) {
                        updateUi(state.data)
                    } else {
                        viewBinding.rvQna.visibility = View.GONE
                        viewBinding.tvEmptyQnaList.visibility = View.VISIBLE
                        showErrorDialog(state.errorMessage)
                    }
                    // This logs the error message on both error paths, including when cached data
                    // is still shown.
                    Log.d(TAG, "observeExpertsData: ${state.errorMessage}")
                }
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // A DataState must carry non-null data here, because the !! throws on null.
                    updateUi(state.data!!)
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * The expert name comes from the navigation arguments and is set again on each update. An
     * empty list hides the RecyclerView and shows the empty text; a list of 3 questions does the
     * opposite.
     */
    private fun updateUi(data: List<QuestionUi>) {
        with(viewBinding) {
            tvExpertName.text = args.expertName
            rvQna.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            tvEmptyQnaList.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            qnaAdapter.submitList(data)
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // The dialog is not shown here; the view model emits a ShowErrorDialog event, and
        // subscribeEvents displays it.
        viewModel.showErrorDialog(errorMessage)
    }

    private fun subscribeEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                is ExpertsDetailViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is ExpertsDetailViewModel.Event.NavigateToAskQuestionScreen -> navigateToAskQuestion()
                is ExpertsDetailViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(
                    requireContext(),
                    it.text
                )
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }

    private fun navigateToAskQuestion() {
        // The ask-question event carries no id, so the id is taken again from this screen's
        // arguments and passed under the "expert_id" key.
        val bundle = bundleOf(
            "expert_id" to args.expertId
        )
        navigator.navigateTo(Screens.ASK_QUESTION, bundle)
    }

    companion object {
        private const val TAG = "ExpertsDetailFragment"
    }
}
