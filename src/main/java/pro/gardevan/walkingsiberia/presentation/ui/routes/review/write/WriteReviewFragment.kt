/*
 * Lets the user type a review for a route and send it. The route id and name come from navigation
 * arguments, and button clicks are handed to the view model. Two view-model flows drive the
 * screen: a send-state flow updates the spinner, the buttons and the messages, and an events flow
 * triggers navigating up or showing an error dialog. Both flows are collected only while the
 * fragment's lifecycle is at least STARTED.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentWriteReviewBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class WriteReviewFragment : Hilt_WriteReviewFragment(R.layout.fragment_write_review) {

    /**
     * Binds to the view inflated from the layout id passed to the superclass constructor.
     */
    private val viewBinding by viewBinding(FragmentWriteReviewBinding::bind)
    private val viewModel by viewModels<WriteReviewViewModel>()
    private val args by navArgs<WriteReviewFragmentArgs>()

    @Inject
    lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    private fun setUpUi() {
        setUpClicks()
        updateUi()
        observeSendReviewData()
        subscribeEvents()
    }

    private fun setUpClicks() {
        with(viewBinding) {
            btnSend.setSafeOnClickListener { sendReview() }
            btnBack.setSafeOnClickListener { onButtonBackClicked() }

            // Touching the background hides the keyboard. Returning false leaves the touch
            // unconsumed, so the normal touch handling still runs.
            parentLayout.setOnTouchListener { _, _ ->
                requireActivity().hideKeyboard()
                false
            }
        }
    }

    private fun sendReview() {
        // The text is read at click time, so the review sent is whatever the field holds when the
        // user taps send.
        viewModel.sendReview(args.routeId, viewBinding.etReviewText.text.toString())
    }

    private fun onButtonBackClicked() {
        // The fragment does not navigate here. It leaves only when eventsFlow delivers
        // NavigateToPreviousScreen.
        viewModel.backButtonClicked()
    }

    private fun updateUi() {
        with(viewBinding) {
            tvRouteName.setText(args.routeName)
        }
    }

    private fun observeSendReviewData() {
        viewModel.sendReview.observeWithLifecycle(this, Lifecycle.State.STARTED) { reviewState ->
            with(viewBinding) {
                when (reviewState) {
                    is State.LoadingState -> {
                        progressBar.visibility = View.VISIBLE
                        // Both buttons stay disabled while the request runs, so the user cannot
                        // send twice or leave mid-send.
                        btnSend.isEnabled = false
                        btnBack.isEnabled = false
                    }

                    is State.DataState -> {
                        progressBar.visibility = View.GONE
                        Utils.displaySnackBar(
                            requireView(),
                            "Ваш отзыв отправлен",
                            anchorView
                        )
                        // Success reuses the back path to close the screen. The buttons stay
                        // disabled because the screen is leaving.
                        viewModel.backButtonClicked()
                    }

                    is State.ErrorState -> {
                        progressBar.visibility = View.GONE
                        // Re-enabling both buttons after an error lets the user edit and retry.
                        btnSend.isEnabled = true
                        btnBack.isEnabled = true
                        showErrorDialog(reviewState.errorMessage)
                    }
                    is State.DefaultState -> Unit
                }
            }
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // The dialog appears only when eventsFlow delivers ShowErrorDialog.
        viewModel.showErrorDialog(errorMessage)
    }

    private fun subscribeEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is WriteReviewViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is WriteReviewViewModel.Event.ShowErrorDialog ->
                    Utils.showErrorDialog(requireContext(), event.text)
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }
}
