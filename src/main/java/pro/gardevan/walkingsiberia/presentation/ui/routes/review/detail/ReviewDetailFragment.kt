/*
 * Shows one review taken from the navigation arguments and leaves the screen when the back button
 * is pressed. The back click goes to ReviewDetailViewModel rather than straight to navigation. The
 * fragment collects the view model's eventsFlow and answers each Event by calling
 * AppNavigator.navigateUp.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail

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
import pro.gardevan.walkingsiberia.databinding.FragmentReviewDetailBinding
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator

@AndroidEntryPoint(Fragment::class)
class ReviewDetailFragment : Hilt_ReviewDetailFragment(R.layout.fragment_review_detail) {

    @Inject
    lateinit var navigator: AppNavigator
    private val viewBinding by viewBinding(FragmentReviewDetailBinding::bind)
    private val viewModel: ReviewDetailViewModel by viewModels()
    private val args: ReviewDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    /**
     * Clicks are wired and text is filled before the event subscription starts, all within
     * onViewCreated, so every recreated view gets fresh listeners, text and a new collector.
     */
    private fun setUpUi() {
        setUpClicks()
        updateUi()
        subscribeEvents()
    }

    private fun updateUi() {
        // The text comes straight from the navigation argument, not from the view model, so it is
        // set again from args each time the view is recreated.
        viewBinding.tvUsername.text = args.review.name
        viewBinding.tvReviewText.text = args.review.text
    }

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener {
            onButtonBackClicked()
        }
    }

    private fun onButtonBackClicked() {
        viewModel.backButtonClicked()
    }

    private fun subscribeEvents() {
        // Collection runs only while the lifecycle is at least STARTED, and any Event instance,
        // whatever its subtype, leads to navigateUp.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is ReviewDetailViewModel.Event -> navigateBack()
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }
}
