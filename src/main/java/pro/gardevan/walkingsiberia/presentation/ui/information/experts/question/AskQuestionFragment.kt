/*
 * Lets the user type a question for an expert and send it. A send click passes the typed text and
 * the expertId from the navigation arguments to AskQuestionViewModel. The fragment then collects
 * two streams from the view model, both only while it is at least started: the send state drives
 * the progress bar, the buttons and a success snackbar, and one-shot events lead to navigating
 * back or showing an error dialog. Success and errors are handed back to the view model, and
 * navigation and dialogs happen only in the events handler.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentAskQuestionBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class AskQuestionFragment : Hilt_AskQuestionFragment(R.layout.fragment_ask_question) {
    private val viewBinding by viewBinding(FragmentAskQuestionBinding::bind)

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel by viewModels<AskQuestionViewModel>()

    /**
     * navArgs reads the arguments lazily, so expertId is first read on a send click and goes into
     * every request.
     */
    private val args: AskQuestionFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the screen returns to the started state, so a keyboard that is still
        // open then is closed.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity()
                .isKeyboardOpen()
        ) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        setUpClicks()
        observeSendQuestionData()
        subscribeEvents()
    }

    private fun observeSendQuestionData() {
        viewModel.sendQuestion.observeWithLifecycle(
            this@AskQuestionFragment,
            Lifecycle.State.STARTED,
        ) { state ->
            viewBinding.run {
                when (state) {
                    is State.LoadingState -> {
                        progressBar.isVisible = true
                        // Both buttons stay disabled while the request runs, so the question
                        // cannot be sent twice and the screen cannot be left mid-request; an
                        // error enables them again.
                        btnSend.isEnabled = false
                        btnBack.isEnabled = false
                    }
                    is State.DataState -> {
                        progressBar.isVisible = false
                        // On success the buttons are not enabled again, because the screen is left
                        // right after through buttonBackClicked.
                        Utils.displaySnackBar(
                            requireView(),
                            "\u0412\u0430\u0448 \u0432\u043e\u043f\u0440\u043e\u0441 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d",
                            anchorView = anchorView,
                        )
                        viewModel.buttonBackClicked()
                    }
                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        btnSend.isEnabled = true
                        btnBack.isEnabled = true
                        showErrorDialog(state.errorMessage)
                    }
                    is State.DefaultState -> Unit
                }
            }
        }
    }

    /**
     * Only hands the message to the view model; the dialog itself is shown in subscribeEvents when
     * a ShowErrorDialog event arrives.
     */
    private fun showErrorDialog(errorMessage: String) = viewModel.showErrorDialog(errorMessage)

    private fun setUpClicks() {
        viewBinding.run {
            btnSend.setSafeOnClickListener {
                onButtonSendClicked()
            }
            btnBack.setSafeOnClickListener {
                onButtonBackClicked()
            }
            // Touching the layout outside the input hides the keyboard, and returning false leaves
            // the touch unconsumed so the layout's own handling still runs.
            parentLayout.setOnTouchListener { _, _ ->
                requireActivity().hideKeyboard()
                false
            }
        }
    }

    private fun onButtonSendClicked() {
        // The text is read when the button is clicked, so whatever is in the field at that moment
        // is sent as is.
        val question = viewBinding.etQuestionText.text.toString()
        viewModel.sendQuestion(expertId = args.expertId, questionText = question)
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun subscribeEvents() {
        // Like the send state, events are handled only while the screen is started.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is AskQuestionViewModel.Event.NavigateToPreviousScreen -> {
                    navigateBack()
                }
                is AskQuestionViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    /**
     * Goes back through the injected navigator, which is the only navigation this screen performs.
     */
    private fun navigateBack() = navigator.navigateUp()
}
