/*
 * Shows an instruction screen whose only control is a back button. A click goes to the view model,
 * which emits a navigation event; the fragment collects that event and calls navigateUp on the
 * injected navigator. Event collection is set up in onViewCreated and runs only while the view
 * lifecycle is at least STARTED. The keyboard is hidden on each start if it is open.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentInstructionBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator

@AndroidEntryPoint(Fragment::class)
class InstructionFragment: Hilt_InstructionFragment(R.layout.fragment_instruction) {

    /**
     * Injected by Hilt when the fragment is attached, so it is ready before any event is
     * collected.
     */
    @Inject lateinit var navigator: AppNavigator
    private val viewBinding: FragmentInstructionBinding by viewBinding(FragmentInstructionBinding::bind)
    private val viewModel: InstructionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, not only on first display.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun setUpUi() {
        setUpClicks()
        subscribeToEvents()
    }

    private fun setUpClicks() = with(viewBinding) {
        btnBack.setSafeOnClickListener { onButtonBackClicked() }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun subscribeToEvents() {
        val eventsFlow = viewModel.eventsFlow
        // The when has one branch because Event currently has a single subtype.
        val collector: suspend (InstructionViewModel.Event) -> Unit = { event ->
            when (event) {
                InstructionViewModel.Event.NavigateToPreviousScreen -> navigateBack()
            }
        }
        // Collects events on the view lifecycle while at least STARTED
        eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED, collector)
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }

}
