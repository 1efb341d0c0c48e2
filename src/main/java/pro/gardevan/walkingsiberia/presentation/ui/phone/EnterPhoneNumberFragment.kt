/*
 * Lets the user type a phone number into a "+7" input mask, start Firebase phone verification for
 * it, and then open the code screen. Each text change goes to the view model, and its
 * form-validity flow enables or disables the continue button. A click hides the form behind a
 * progress bar, formats the number and calls verifyPhoneNumber with the callbacks object.
 * onCodeSent stores the verification id and then tells the view model. The fragment navigates when
 * the view model's event flow delivers NavigateToNextScreen, and it passes the phone number and
 * the stored id along.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.redmadrobot.inputmask.MaskedTextChangedListener
import dagger.hilt.android.AndroidEntryPoint
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentEnterPhoneNumberBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.utils.Utils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EnterPhoneNumberFragment :
    Hilt_EnterPhoneNumberFragment(R.layout.fragment_enter_phone_number) {
    companion object {
        const val TAG = "PhoneNumberFragment"
    }

    private val viewBinding: FragmentEnterPhoneNumberBinding by viewBinding(
        FragmentEnterPhoneNumberBinding::bind
    )

    private val viewModel: EnterPhoneNumberViewModel by viewModels()

    private lateinit var auth: FirebaseAuth

    /**
     * Assigned in setUpCallbacks during onViewCreated, and read by sendVerificationCode, so
     * verification can only start after the view is set up.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks

    /**
     * Set only in onCodeSent; navigateToNext reads it, so navigation before a code is sent would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var storedVerificationId: String

    private var resendToken: ForceResendingToken? = null

    @Inject
    lateinit var navigator: AppNavigator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate, which runs before onViewCreated, so auth is ready by the time the
        // button can be clicked.
        setUpFirebaseAuth()
    }

    private fun setUpFirebaseAuth() {
        auth = FirebaseAuth.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        val activity = requireActivity()
        if (activity.isKeyboardOpen()) {
            activity.hideKeyboard()
        }
    }

    private fun setUpUi() {
        setUpClicks()
        setUpCallbacks()
        setUpInputMask()
        subscribeToFormValidation()
        subscribeToEvents()
    }

    private fun setUpClicks() {
        viewBinding.btnContinue.setSafeOnClickListener {
            // Verification starts first, then the keyboard is hidden from the fragment's root
            // view.
            login()
            requireView().hideKeyboard()
        }
    }

    private fun setUpCallbacks() {
        callbacks = object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Firebase can call back after the fragment's view is destroyed, so viewBinding is
                // touched only while a view exists.
                if (view != null) {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE
                }
                Log.d("GFG", "onVerificationCompleted  $credential")
            }

            override fun onVerificationFailed(e: FirebaseException) {
                if (view != null) {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE
                    Log.d("GFG", "onVerificationFailed  $e")
                    // The error goes through the view model, so the dialog appears from the event
                    // flow, which is collected only while STARTED; a null message shows nothing.
                    e.localizedMessage?.let { showErrorDialog(it) }
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken,
            ) {
                if (view != null) {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE
                    Log.d("GFG", "onCodeSent: $verificationId")
                    // The id is stored before continueButtonClicked, so it is set by the time
                    // navigateToNext reads it.
                    storedVerificationId = verificationId
                    resendToken = token
                    viewModel.continueButtonClicked()
                }
            }
        }
    }

    private fun login() {
        // Hides the form behind the progress bar until one of the three callbacks restores it.
        viewBinding.progressBar.visibility =
            View.VISIBLE
        viewBinding.container.visibility =
            View.GONE
        val phoneNumber = viewBinding.etPhoneText.text.toString()
        // The same formatNumber call is repeated in navigateToNext, so the next screen gets the
        // number in the form that was verified.
        sendVerificationCode(Utils.formatNumber(phoneNumber))
    }

    private fun sendVerificationCode(phoneNumber: String) {
        // Verification times out after 30 seconds, and results come back through the callbacks
        // object bound to the current activity.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(callbacks)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun setUpInputMask() {
        // Each bracketed group stands for required digits, giving ten digits after the fixed "+7"
        // prefix.
        val formatNumberMask = "+7 ([000]) [000]-[00]-[00]"
        val listener = MaskedTextChangedListener(formatNumberMask, viewBinding.etPhoneText)
        // Show the mask's digit slots as "X" in the hint
        viewBinding.etPhoneText.hint = listener.placeholder().replace("0", "X")
        viewBinding.etPhoneText.addTextChangedListener(listener)
        // Registered after the mask listener, so it sees the masked text.
        viewBinding.etPhoneText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The full masked text, spaces and punctuation included, goes to the view model on
                // every change.
                viewModel.setPhoneNumber(s.toString())
            }
        })
        // The mask listener also handles focus changes on the field.
        viewBinding.etPhoneText.onFocusChangeListener = listener
    }

    private fun subscribeToFormValidation() {
        // The button's enabled state follows the view model's validity flow, which is collected
        // only while the fragment is at least STARTED.
        viewModel.isFormValid().observeWithLifecycle(this, Lifecycle.State.STARTED) { isFormValid ->
            viewBinding.btnContinue.isEnabled = isFormValid
        }
    }

    private fun showErrorDialog(text: String) {
        viewModel.showErrorDialog(text)
    }

    private fun subscribeToEvents() {
        // Both event types are handled only while STARTED, so navigation and dialogs never run on
        // a stopped fragment.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is EnterPhoneNumberViewModel.Event.NavigateToNextScreen -> navigateToNext()
                is EnterPhoneNumberViewModel.Event.ShowErrorDialog ->
                    Utils.showErrorDialog(requireContext(), event.text)
            }
        }
    }

    private fun navigateToNext() {
        val phone =
            Utils.formatNumber(viewBinding.etPhoneText.text.toString())

        val bundle = bundleOf(
            "phone" to phone,
            "verification_id" to storedVerificationId
        )
        // The code screen receives the formatted phone under "phone" and the Firebase verification
        // id under "verification_id".
        navigator.navigateTo(Screens.CODE, bundle)
    }
}
