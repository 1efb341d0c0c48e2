/*
 * First step of creating an account: a form for first and last name, city, birth date, optional
 * e-mail and phone, and a health checkbox. Text watchers push each field into
 * CreateAccountFirstStepViewModel, and its isFormValid flow enables the continue button. A click
 * builds a UserUi and calls updateUser. The user state flow then reports loading, data or error,
 * and a result that arrives while isSaving is set makes the view model emit a navigate or error
 * event. subscribeToEvents turns that event into moving to the second step or showing a dialog.
 * isSaving is kept across recreation through the saved instance state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCreateAccountFirstStepBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CreateAccountFirstStepFragment :
    Hilt_CreateAccountFirstStepFragment(R.layout.fragment_create_account_first_step) {

    @Inject
    lateinit var navigator: AppNavigator

    private val viewBinding: FragmentCreateAccountFirstStepBinding by viewBinding(
        FragmentCreateAccountFirstStepBinding::bind
    )

    private val viewModel: CreateAccountFirstStepViewModel by viewModels()

    private val args by navArgs<CreateAccountFirstStepFragmentArgs>()

    /**
     * Set while this screen's own save is running, so a result replayed when the screen is shown
     * again (on return from step 2) neither moves on nor repeats its error.
     */
    private var isSaving = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored bundle wins; without one, the value the field already holds is kept rather
        // than reset to false.
        isSaving = savedInstanceState?.getBoolean(KEY_IS_SAVING) ?: isSaving
        setUpUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a save still running during recreation is still treated as this screen's
        // own when its result arrives.
        outState.putBoolean(KEY_IS_SAVING, isSaving)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so an open keyboard is closed each time the screen becomes visible.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        setUpInputMask()
        setUpTextChangedListeners()
        // Runs after the mask and the watchers are attached, so a preset phone number is formatted
        // by the mask. A preset phone or e-mail also reaches the view model through the watchers
        // and counts towards validation.
        fillKnownFields()
        setUpClicks()
        subscribeToFormValidation()
        observeUserData()
        subscribeToEvents()
    }

    private fun setUpInputMask() {
        // Typing 9123456789 shows as +7 (912) 345-67-89. The listener is also set as the focus
        // listener, as the input-mask library expects.
        val inputPhoneListener = MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", viewBinding.etPhoneText)
        viewBinding.etPhoneText.addTextChangedListener(inputPhoneListener)
        viewBinding.etPhoneText.onFocusChangeListener = inputPhoneListener

        // Two digits, a dot, two digits, a dot and four digits; for example, typing 01022000 shows
        // 01.02.2000.
        val inputDateListener = MaskedTextChangedListener("[00]{.}[00]{.}[0000]", viewBinding.etDateOfBirthText)
        viewBinding.etDateOfBirthText.addTextChangedListener(inputDateListener)
        viewBinding.etDateOfBirthText.onFocusChangeListener = inputDateListener
    }

    /**
     * Phone number and e-mail are optional: an empty field is passed on as null, which the view
     * model counts as valid.
     */
    private fun setUpTextChangedListeners() {
        with(viewBinding) {
            etNameText.afterTextChanged { viewModel.setFirstName(it) }
            etLastNameText.afterTextChanged { viewModel.setLastName(it) }
            etCityText.afterTextChanged { viewModel.setCity(it) }
            etDateOfBirthText.afterTextChanged { viewModel.setDate(it) }
            etEmailText.afterTextChanged { viewModel.setEmail(it.ifBlank { null }) }
            etPhoneText.afterTextChanged { viewModel.setPhoneNumber(it.ifBlank { null }) }
        }
        // The watchers fire only on later edits, so both optional fields start as null.
        // fillKnownFields, which runs after this, replaces them when the arguments carry values.
        viewModel.setEmail(null)
        viewModel.setPhoneNumber(null)
    }

    /**
     * The phone number (sign-in by phone) or the e-mail (sign-in with Google) is already known and
     * filled in; the phone number goes through the mask.
     */
    private fun fillKnownFields() {
        args.phoneNumber?.let { viewBinding.etPhoneText.setText(it) }
        args.email?.let { viewBinding.etEmailText.setText(it) }
    }

    private fun setUpClicks() {
        viewBinding.btnContinue.setSafeOnClickListener {
            requireView().hideKeyboard()
            updateUser()
        }
    }

    private fun updateUser() {
        with(viewBinding) {
            // Names, city and e-mail are trimmed, the date is sent as the masked text, and the
            // phone goes through Utils.formatNumber. Here an empty e-mail field is sent as an
            // empty string, not the null the watcher gives the view model.
            val user = UserUi(
                phone = Utils.formatNumber(etPhoneText.text.toString()),
                firstName = etNameText.text.toString().trim(),
                lastName = etLastNameText.text.toString().trim(),
                city = etCityText.text.toString().trim(),
                dateOfBirth = etDateOfBirthText.text.toString(),
                email = etEmailText.text.toString().trim(),
                isDisabled = cbLimitedHealthOpportunities.isChecked,
                category = null,
            )
            // Set before the call, so the DataState or ErrorState that answers this request is
            // recognised as this screen's own.
            isSaving = true
            viewModel.updateUser(user)
        }
    }

    private fun subscribeToFormValidation() {
        // Collected only while the screen is started, so the button shows the latest validity each
        // time the screen is visible.
        viewModel.isFormValid.observeWithLifecycle(this, Lifecycle.State.STARTED) { isFormValid ->
            viewBinding.btnContinue.isEnabled = isFormValid
        }
    }

    private fun observeUserData() {
        viewModel.user.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // The flag is cleared after the first answer, whatever that answer was, so at
                    // most one continue or error event follows each click.
                    if (isSaving) viewModel.buttonContinueClicked()
                    isSaving = false
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    if (isSaving) viewModel.showErrorDialog(state.errorMessage)
                    isSaving = false
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun subscribeToEvents() {
        // Navigation and dialogs are driven only by these events, never directly by the user state
        // above.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is CreateAccountFirstStepViewModel.Event.NavigateToNextScreen ->
                    navigator.navigateTo(Screens.ACCOUNT_SECONDARY)
                is CreateAccountFirstStepViewModel.Event.ShowErrorDialog ->
                    Utils.showErrorDialog(requireContext(), event.text)
            }
        }
    }

    /**
     * Wraps TextWatcher with a single lambda. Every change of text, including setText and the
     * mask's own rewrites, passes the full text to onChanged.
     */
    private fun EditText.afterTextChanged(onChanged: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onChanged(s.toString())
            }
        })
    }

    companion object {
        private const val KEY_IS_SAVING = "isSaving"
    }
}
