/*
 * Runs the login screen, which offers phone login and Google login and routes the user onward once
 * the backend confirms the session. Google login goes from the button click to the sign-in
 * activity, then through the result callback to a Firebase credential sign-in. A Firebase ID token
 * is then fetched and handed to the view model's doAuth. The view model's auth state toggles the
 * progress bar and the content container. On success it fetches the FCM token to register it and
 * asks the view model to decide the next screen, which comes back as an event. userEmail is filled
 * in the result callback and later passed to account creation; the Google client and Firebase
 * instance must be set in onCreate before any click can reach them.
 */
package pro.gardevan.walkingsiberia.presentation.ui.login

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentLoginBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.auth.AuthConfirmUi
import pro.gardevan.walkingsiberia.presentation.entities.auth.SendAuthToken
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationTokenUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * The explicit base-class form makes the fragment extend the generated Hilt_LoginFragment, which
 * receives the layout id and performs injection of navigator.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    /**
     * The binding is only usable while the fragment's view exists, so it is touched only from
     * callbacks started in onViewCreated.
     */
    private val viewBinding by viewBinding(FragmentLoginBinding::bind)

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Scoped to this fragment, so auth state survives configuration changes but not leaving the
     * screen.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Stays null until a Google account returns, and can remain null if the account carries no
     * email; the phone flow never sets it.
     */
    private var userEmail: String? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val googleSignInActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                Log.d(TAG, "onActivityResult : ${activityResult.data!!.extras}")
                val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                try {
                    // getResult throws ApiException when sign-in failed; the catch below only
                    // logs, so the user sees no message in that case.
                    val account = task.getResult(ApiException::class.java)
                    Log.d(TAG, "onActivityResult EMAIL: ${account.email}")
                    userEmail = account.email
                    firebaseAuthWithGoogleAccount(account)
                } catch (e: ApiException) {
                    Log.w(TAG, "onActivityResult : ${e.message}")
                }
            } else {
                // Any non-OK result, including the user backing out of the account picker, ends
                // here with only a log line.
                Log.w(TAG, "onActivityResult : ${activityResult.data}")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpGoogleClient()
        setUpFirebaseAuth()
    }

    private fun setUpGoogleClient() {
        // requestIdToken with the web client id makes account.idToken available for the Firebase
        // exchange, and requestEmail fills account.email for userEmail.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
    }

    private fun setUpFirebaseAuth() {
        firebaseAuth = Firebase.auth
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    /**
     * Runs every time the fragment becomes visible, not just on first creation.
     */
    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun setUpUi() {
        setUpClicks()
        observeAuthData()
        observeNotificationTokenData()
        subscribeToEvents()
    }

    private fun setUpClicks() {
        viewBinding.btnLoginPhone.setSafeOnClickListener { onButtonContinueClicked() }
        viewBinding.btnLoginGoogle.setSafeOnClickListener { onButtonLoginGoogleClicked() }
        // Without LinkMovementMethod, links inside the terms text would render but not respond to
        // taps.
        viewBinding.tvAcceptingTheTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onButtonContinueClicked() {
        viewModel.buttonContinueClicked()
    }

    private fun onButtonLoginGoogleClicked() {
        val intent = googleSignInClient.signInIntent
        googleSignInActivityResultLauncher.launch(intent)
    }

    private fun firebaseAuthWithGoogleAccount(account: GoogleSignInAccount?) {
        // Only the Google ID token is supplied; the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(account!!.idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { authResult: AuthResult ->
                Log.d(TAG, "firebaseAuthWithGoogleAccount : ${authResult.user?.uid}")
                // getIdToken(false) reuses the cached token unless it has expired. doAuthConfirm
                // runs once the Task completes, and a failure is shown to the user.
                val tokenResult = authResult.user?.getIdToken(false)
                // If Firebase returns no user, no token is requested and the flow stops silently.
                if (tokenResult != null) {
                    tokenResult.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // The Firebase ID token, not the Google one, is what the backend
                            // receives.
                            val token = task.result.token!!
                            doAuthConfirm(token)
                        } else {
                            Log.d(TAG, "firebaseAuthWithGoogleAccount : ${task.exception?.message}")
                            Toast.makeText(requireContext(), "${task.exception?.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            .addOnFailureListener { e: Exception ->
                Log.d(TAG, "firebaseAuthWithGoogleAccount : ${e.message}")
                Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
            }
    }

    private fun doAuthConfirm(token: String) {
        val authConfirm = SendAuthToken(token = token)
        viewModel.doAuth(authConfirm)
    }

    private fun observeAuthData() {
        // Uses the default minimum lifecycle state of observeWithLifecycle, unlike the two
        // observers below, which pass STARTED explicitly.
        viewModel.auth.observeWithLifecycle(this) { authState: State<AuthConfirmUi> ->
            when (authState) {
                is State.LoadingState -> {
                    viewBinding.progressBar.isVisible = true
                    viewBinding.container.isGone = true
                }

                is State.DataState -> {
                    viewBinding.progressBar.isGone = true
                    viewBinding.container.isVisible = true
                    // isFillProfile decides the next screen. generateToken is asynchronous, so
                    // navigation can start before the FCM token is sent.
                    val isAccountCompleted = authState.data!!.isFillProfile
                    generateToken()
                    onAuthCompleted(isAccountCompleted)
                }

                is State.ErrorState -> {
                    viewBinding.progressBar.isGone = true
                    viewBinding.container.isVisible = true
                    // The message goes through the view model and returns as a ShowErrorDialog
                    // event rather than being shown here directly.
                    showErrorDialog(authState.errorMessage)
                    Log.d(TAG, "observeAuthData: ${authState.errorMessage}")
                }

                else -> {}
            }
        }
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    private fun generateToken() {
        // The FCM registration token is fetched asynchronously. A failure is only logged, and
        // login continues without registering for notifications.
        Firebase.messaging.token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "token_failed", "Fetching FCM registration token failed",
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
        val tokenRequestUi = NotificationTokenUi(token)
        viewModel.sendNotificationToken(tokenRequestUi)
    }

    private fun onAuthCompleted(filledProfile: Boolean) {
        // The view model turns the profile flag into one of the navigation events handled in
        // subscribeToEvents.
        viewModel.authCompleted(filledProfile)
    }

    private fun observeNotificationTokenData() {
        // Only logs the outcome, because notification registration does not affect what the user
        // sees.
        viewModel.notificationToken.observeWithLifecycle(
            this,
            minActiveState = Lifecycle.State.STARTED
        ) { authState: State<SuccessUi> ->
            when (authState) {
                is State.DataState -> {
                    Log.d(TAG, "observeNotificationData: Success")
                }
                is State.ErrorState -> {
                    Log.d(TAG, "observeNotificationData: ${authState.errorMessage}")
                }
                else -> {}
            }
        }
    }

    private fun subscribeToEvents() {
        // Observing from STARTED keeps navigation and dialogs from running while the fragment is
        // stopped.
        viewModel.eventsFlow.observeWithLifecycle(
            this,
            minActiveState = Lifecycle.State.STARTED
        ) { event ->
            when (event) {
                is LoginViewModel.Event.NavigateToNextScreen -> navigateToNext()
                is LoginViewModel.Event.NavigateToCreateAccountScreen -> navigateToCreateAccount()
                is LoginViewModel.Event.NavigateToRoutesScreen -> navigateToRoutes()
                is LoginViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(requireContext(), event.text)
            }
        }
    }

    private fun navigateToNext() {
        // Taken after the phone-login button, leading to phone-number entry.
        navigator.navigateTo(screen = Screens.PHONE)
    }

    private fun navigateToRoutes() {
        setUpStartDestination()
    }

    private fun setUpStartDestination() {
        // Re-inflates the main graph with routes as its start destination. setGraph replaces the
        // current graph and opens that destination instead of pushing routes on top of login.
        val graph = navigator.navController.navInflater.inflate(R.navigation.mobile_navigation)
        graph.setStartDestination(R.id.routes)
        navigator.navController.setGraph(graph, null)
    }

    private fun navigateToCreateAccount() {
        // The destination reads these keys. "email" carries the Google address, or null if none
        // was captured.
        val bundle = bundleOf("is_account_login" to true, "email" to userEmail)
        navigator.navigateTo(Screens.ACCOUNT_PRIMARY_FROM_LOGIN, bundle)
    }

    companion object {
        private const val TAG = "LoginFragment"
    }
}
