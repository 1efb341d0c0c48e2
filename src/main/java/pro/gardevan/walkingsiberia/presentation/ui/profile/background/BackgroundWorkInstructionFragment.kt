/*
 * Shows a screen with a back button and a button that opens the app's system settings, and hides
 * the soft keyboard whenever the screen starts. A back tap goes to the view model, which emits a
 * navigation event. The fragment collects those events only while at least STARTED and answers by
 * navigating up through the injected navigator. Click handlers and the event subscription are set
 * up in onViewCreated, once the view exists.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.background

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentBackgroundWorkInstructionBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * The layout id passes through the generated Hilt base class to the Fragment constructor, so the
 * view is inflated from it and the viewBinding delegate only binds it.
 */
@AndroidEntryPoint(Fragment::class)
class BackgroundWorkInstructionFragment :
    Hilt_BackgroundWorkInstructionFragment(R.layout.fragment_background_work_instruction) {

    private val viewModel: BackgroundWorkInstructionViewModel by viewModels()

    private val viewBinding: FragmentBackgroundWorkInstructionBinding by viewBinding(
        FragmentBackgroundWorkInstructionBinding::bind
    )

    @Inject lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from the settings screen, not only on first
        // creation.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        setUpClicks()
        subscribeToEvents()
    }

    private fun setUpClicks() {
        with(viewBinding) {
            btnBack.setSafeOnClickListener { onButtonBackClicked() }
            // Settings open directly from the fragment, with no view model event involved.
            btnOpenSettings.setSafeOnClickListener { Utils.openAppSettings(requireContext()) }
        }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun subscribeToEvents() = with(viewModel) {
        // Events sent while collection is paused stay in the view model's buffered channel, so
        // they are not lost.
        eventsFlow.observeWithLifecycle(
            this@BackgroundWorkInstructionFragment, Lifecycle.State.STARTED
        ) {
            when (it) {
                is BackgroundWorkInstructionViewModel.Event.NavigateToPreviousScreen -> navigateBack()
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }
}
