/*
 * Shows the about-app screen, whose only action is a back button. A click goes to the view model,
 * which emits a navigation event through its flow. The fragment collects that flow while at least
 * started and then asks the injected navigator to go up. Each time the screen starts, any open
 * keyboard is hidden.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.about

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentAboutAppBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator

/**
 * Hilt generates the Hilt_AboutAppFragment base class, which injects navigator before it is used.
 */
@AndroidEntryPoint(Fragment::class)
class AboutAppFragment : Hilt_AboutAppFragment(R.layout.fragment_about_app) {

    private val viewBinding by viewBinding(FragmentAboutAppBinding::bind)
    /**
     * The view model outlives configuration changes, so a pending event is not lost on rotation.
     */
    private val viewModel by viewModels<AboutAppViewModel>()

    @Inject
    lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the started state, not only on first creation.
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
        viewBinding.btnBack.setSafeOnClickListener { onButtonBackClicked() }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun subscribeToEvents() {
        // Collection runs only while started; events sent while it is stopped wait in the view
        // model's channel until it resumes.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                AboutAppViewModel.Event.NavigateToPreviousScreen -> navigateBack()
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }
}
