/*
 * Runs the second step of phone sign-in: the typed SMS code and a verification id form a Firebase
 * phone credential, and a successful sign-in yields an ID token that is passed to the view model
 * for the app's own auth. The verification id starts from the navigation arguments and is replaced
 * each time a resend reports a new one through the callbacks, along with a resend token kept for
 * the next request. The auth state from the view model switches between progress and content,
 * starts a messaging-token upload and triggers the navigation event that picks the next screen. A
 * countdown from the view model swaps a timer label with the resend button.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentEnterCodeBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.auth.SendAuthToken
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationTokenUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class EnterCodeFragment : Hilt_EnterCodeFragment(R.layout.fragment_enter_code) {

    private val viewBinding: FragmentEnterCodeBinding by viewBinding(FragmentEnterCodeBinding::bind)
    private val viewModel by viewModels<EnterCodeViewModel>()
    private val args by navArgs<EnterCodeFragmentArgs>()

    /**
     * Set from the arguments in onCreate and overwritten by onCodeSent after a resend, so
     * verifyCode always pairs the code with the latest id this fragment knows.
     */
    private lateinit var storedVerificationId: String
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private lateinit var auth: FirebaseAuth
    /**
     * Stays null until the first onCodeSent in this fragment, so the first resend is built without
     * a force-resend token.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so auth and storedVerificationId exist before onViewCreated wires the
        // listeners that read them.
        setUpFirebaseAuth()
    }

    private fun setUpFirebaseAuth() {
        auth = FirebaseAuth.getInstance()
        storedVerificationId = args.verificationId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the keyboard is closed whenever the screen becomes visible
        // again.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    /**
     * The callbacks are built here, inside onViewCreated on the main thread, so they are ready
     * before any resend click can be handled.
     */
    private fun setUpUi() {
        setUpClicks()
        setUpCallbacks()
        setUpChangeListeners()

        subscribeToTimerTick()
        observeAuthData()
        observeNotificationTokenData()
        subscribeToEvents()
    }

    private fun setUpClicks() {
        viewBinding.btnSendCodeAgain.setSafeOnClickListener { onSendCodeAgainButtonClicked() }
        viewBinding.btnChangePhoneNumber.setSafeOnClickListener { onChangePhoneNumberButtonClicked() }
    }

    private fun onChangePhoneNumberButtonClicked() {
        viewModel.changePhoneButtonClicked()
        requireView().hideKeyboard()
    }

    /**
     * Shows the timer at once instead of waiting for the first tick, restarts the countdown and
     * asks Firebase for a new SMS; the result comes back through callbacks.
     */
    private fun onSendCodeAgainButtonClicked() {
        setTimerVisibility(true)
        viewModel.startTimer()
        sendVerificationCode(args.phone)
    }

    /**
     * Each branch changes the binding only while the fragment still has a view, because Firebase
     * can report back after the view is gone.
     */
    private fun setUpCallbacks() {
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                if (view != null) {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE

                    Log.d("GFG", "onVerificationCompleted  $credential")
                }
            }

            override fun onVerificationFailed(e: FirebaseException) {
                if (view != null) {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE

                    Log.d("GFG", "onVerificationFailed  $e")
                    e.localizedMessage?.let { showErrorDialog(it) }
                }
            }

            // Replacing the stored id means a code typed after a resend is checked against the
            // newest request; the token is kept for the next resend.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                if (view != null) {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE

                    Log.d("GFG", "onCodeSent: $verificationId")
                    storedVerificationId = verificationId
                    resendToken = token
                }
            }
        }
    }

    private fun sendVerificationCode(phoneNumber: String) {

        // Requests expire after 30 seconds, and the activity plus the shared callbacks object
        // receive the outcome.
        val builder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(callbacks)
        // Attaches the token only if an earlier onCodeSent stored one.
        resendToken?.let { builder.setForceResendingToken(it) }
        val options = builder.build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun setUpChangeListeners() {
        // The listener gets the current code and an activated flag; only when the flag is true is
        // the code verified and the keyboard hidden.
        viewBinding.etCode.setOnChangeListener { code, activated ->
            if (activated) {
                verifyCode(code)
                requireView().hideKeyboard()
            }
        }
    }

    private fun verifyCode(code: String) {
        // Pairs the typed code with the stored verification id; no network call happens until the
        // sign-in below.
        val credential = PhoneAuthProvider.getCredential(storedVerificationId, code)
        signInWithPhoneAuthCredential(credential)
    }

    /**
     * On success the user's ID token is fetched with forceRefresh false and sent on through
     * doAuthConfirm; on failure the content is restored, and only an invalid-credentials failure
     * also shows a dialog.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    Log.d("GFG", "signInWithPhoneAuthCredential: ${task.result.user?.uid}")
                    val firebaseToken = task.result.user?.getIdToken(false)
                    // The token is used once its task completes successfully
                    firebaseToken?.addOnCompleteListener(requireActivity()) { tokenTask ->
                        if (tokenTask.isSuccessful) {
                            doAuthConfirm(tokenTask.result.token!!)
                        }
                    }
                } else {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        showErrorDialog("Неверный код авторизации")
                    }
                }
            }
    }

    private fun doAuthConfirm(firebaseToken: String) {
        val token = SendAuthToken(firebaseToken)

        // The outcome of this call reaches the screen through viewModel.auth, handled in
        // observeAuthData.
        viewModel.doAuth(token)
    }

    private fun subscribeToTimerTick() {
        viewModel.currentTimeString.observeWithLifecycle(this, Lifecycle.State.STARTED) { time ->
            changeTimerVisibility(time)
        }
    }

    /**
     * Called on every tick; "00:05" shows the timer and hides the button, while "00:00" hides the
     * timer and shows the button again.
     */
    private fun changeTimerVisibility(time: String) {
        viewBinding.tvSendCodeAgainTimer.text = getString(R.string.timer_text, time)

        if (time == "00:00") {
            setTimerVisibility(false)
        } else {
            setTimerVisibility(true)
        }
    }

    private fun setTimerVisibility(visible: Boolean) {
        viewBinding.tvSendCodeAgainTimer.visibility = if (visible) View.VISIBLE else View.GONE
        // INVISIBLE keeps the button's space in the layout while the timer is shown, whereas the
        // timer uses GONE.
        viewBinding.btnSendCodeAgain.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    private fun observeAuthData() {

        // Loading shows the progress bar and hides the content; Error restores the content and
        // shows the message; DefaultState changes nothing.
        viewModel.auth.observeWithLifecycle(this, Lifecycle.State.STARTED) { status ->
            when (status) {
                is State.LoadingState -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    viewBinding.container.visibility = View.GONE
                }
                is State.DataState -> {
                    // The container stays hidden from the loading state, since the screen is about
                    // to navigate away.
                    viewBinding.progressBar.visibility = View.GONE

                    val isProfileFilled = status.data!!.isFillProfile

                    // The token fetch is asynchronous, so codeEntryCompleted runs right away and
                    // does not wait for the token upload.
                    generateToken()

                    // The view model turns the profile flag into a navigation event handled in
                    // subscribeToEvents.
                    viewModel.codeEntryCompleted(isProfileFilled)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.container.visibility = View.VISIBLE

                    showErrorDialog(status.errorMessage)

                    Log.d("PhoneNumberFragment", "subscribeToAuthResult: ${status.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * Errors go through the view model and return as a ShowErrorDialog event, so the dialog is
     * only shown while the fragment is at least started.
     */
    private fun showErrorDialog(text: String) {
        viewModel.showErrorDialog(text)
    }

    companion object {
        const val TAG = "EnterCodeFragment"
    }

    private fun generateToken() {
        // On failure the token is only logged and nothing is sent; on success it is passed to the
        // view model, and the upload result is only logged in observeNotificationTokenData.
        Firebase.messaging.token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "token_failed",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }


                val token = task.result

                sendNotificationToken(token)

                Log.d(TAG, "generateToken: token received")
            }
        )

    }

    private fun sendNotificationToken(token: String) {
        val notificationToken = NotificationTokenUi(token)

        viewModel.sendNotificationToken(notificationToken)
    }

    private fun observeNotificationTokenData() {
        viewModel.notificationToken.observeWithLifecycle(this, Lifecycle.State.STARTED) { status ->
            when (status) {
                is State.DataState -> Log.d(TAG, "observeNotificationData: Success")
                is State.ErrorState -> Log.d(TAG, "observeNotificationData: ${status.errorMessage}")
                else -> {}
            }
        }
    }

    private fun subscribeToEvents() {
        // Collected only while started, so events are handled when the fragment can safely
        // navigate or show a dialog.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is EnterCodeViewModel.Event.NavigateToRoutesScreen -> navigateToRoutes()
                is EnterCodeViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is EnterCodeViewModel.Event.NavigateToCreateAccountScreen -> navigateToCreateAccount()
                is EnterCodeViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(
                    requireContext(),
                    event.text
                )
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }

    private fun navigateToRoutes() {
        setUpStartDestination()
    }

    // Replaces the navigation graph so that the routes screen becomes its start destination
    private fun setUpStartDestination() {
        // A fresh graph is inflated from the resource, its start destination is changed to routes,
        // and setGraph replaces the current graph and its back stack, so back from routes does not
        // return to the sign-in screens.
        val navGraph =
            navigator.navController.navInflater.inflate(R.navigation.mobile_navigation).apply {
                setStartDestination(R.id.routes)
            }
        navigator.navController.setGraph(navGraph, null)
    }

    private fun navigateToCreateAccount() {
        // Uses the name of the phone property of the generated args class as the key, so the
        // receiving screen can read the number under the same argument name.
        val bundle = bundleOf(
            EnterCodeFragmentArgs::phone.name to args.phone
        )

        navigator.navigateTo(Screens.ACCOUNT_PRIMARY_FROM_CODE, bundle)
    }
}
