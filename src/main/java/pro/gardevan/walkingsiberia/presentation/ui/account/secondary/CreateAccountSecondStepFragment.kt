/*
 * The fragment is the second step of account creation, where the user adds optional profile
 * details (about text, social links, height, weight) and an avatar. Each text field forwards its
 * content to the view model, and the view model's isContinueStep flow switches the main button's
 * label between continue and skip. In continue mode the button saves a copy of the loaded user; in
 * skip mode it hides the form and asks the view model to advance. Avatar picking goes through
 * ImagePicker: the picked image is copied to a file, compressed and uploaded, and the fields
 * imageUri and userUi carry state between these callbacks and the flow observers. When the view
 * model emits NavigateToNextScreen, the navigation graph is replaced so that routes becomes its
 * start.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCreateAccountSecondStepBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.ImagePicker
import pro.gardevan.walkingsiberia.utils.OnDeleteImageClickListener
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * Hilt entry point, so navigator and imagePicker are injected before onCreate uses them; the
 * layout id passed to the base constructor is the view that the viewBinding delegate binds.
 */
@AndroidEntryPoint(Fragment::class)
class CreateAccountSecondStepFragment :
    Hilt_CreateAccountSecondStepFragment(R.layout.fragment_create_account_second_step) {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var imagePicker: ImagePicker

    /**
     * Bound lazily from the fragment's view, so it may only be read between onViewCreated and view
     * destruction; every caller here runs from setUpUi or from observers started after it.
     */
    private val viewBinding: FragmentCreateAccountSecondStepBinding by viewBinding(
        FragmentCreateAccountSecondStepBinding::bind
    )

    private val viewModel: CreateAccountSecondStepViewModel by viewModels()

    /**
     * URI of the last picked image as a string, where empty means no custom avatar; the avatar
     * observer checks it to choose between loading the image and showing initials.
     */
    private var imageUri: String = ""
    /**
     * Last user received from viewModel.user; while it is still null, updateUser sends nothing and
     * resetAvatar shows no initials.
     */
    private var userUi: UserUi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so the picker follows this fragment's
        // lifecycle from creation onward.
        lifecycle.addObserver(imagePicker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to this screen, so a keyboard left open by an
        // earlier screen does not cover the form.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * Each observer collects only while the fragment is at least STARTED, so all of them must be
     * installed here, after the view exists, because their handlers touch viewBinding.
     */
    private fun setUpUi() {
        setUpClicks()
        setUpTextChangedListeners()
        subscribeToSkipStep()
        observeGetUserData()
        observeUpdateUserData()
        observeUserAvatarData()
        subscribeToEvents()
    }

    private fun setUpClicks() {
        with(viewBinding) {
            btnContinue.setSafeOnClickListener {
                // The button's current label is the mode flag: only changeButtonText sets it. Any
                // label other than continue means skip, so the form is hidden and the view model
                // advances without saving; continue saves first and advances from
                // observeUpdateUserData.
                if (btnContinue.text != getString(R.string.continue_text)) {
                    nestedScrollView.visibility = View.GONE
                    onButtonContinueClicked()
                } else {
                    updateUser()
                }
            }
            aivAvatar.setSafeOnClickListener {
                onUserAvatarClicked()
            }
        }
    }

    private fun updateUser() {
        val text = viewBinding.etTellAboutYourselfText.text.toString()
        val telegramLink = viewBinding.etTelegramLinkText.text.toString()
        val instagramLink = viewBinding.etInstagramLinkText.text.toString()
        val vkLink = viewBinding.etVkLinkText.text.toString()
        val odnoklassnikiLink = viewBinding.etOdnoklassnikiLinkText.text.toString()
        // Empty or non-numeric input becomes null instead of throwing; for example "175" gives
        // 175.0, while "" and "abc" both give null.
        val height = viewBinding.etHeightText.text.toString().toFloatOrNull()
        val weight = viewBinding.etWeightText.text.toString().toFloatOrNull()
        // copy keeps every field of the loaded user except the seven taken from the form; if no
        // user has arrived yet, the chain stops at ?. and nothing is sent.
        userUi.let { userUi ->
            userUi?.copy(
                aboutMe = text,
                telegramLink = telegramLink,
                instagramLink = instagramLink,
                vkontakteLink = vkLink,
                odnoklassnikiLink = odnoklassnikiLink,
                height = height,
                weight = weight
            )?.let { viewModel.updateUser(user = it) }
        }
    }

    /**
     * The dialog is shown first, then the result and delete callbacks are installed; they run only
     * when the picker later reports a pick or a delete.
     */
    private fun onUserAvatarClicked() {
        showActionSelectionDialog()
        getPhotoUri()
        deletePhoto()
    }

    private fun showActionSelectionDialog() {
        imagePicker.showActionSelectionDialog()
    }

    private fun getPhotoUri() {
        imagePicker.setOnImagePickerResult {
            // Stored before the upload starts so that, when userAvatar later emits DataState, the
            // observer can load this same URI into the avatar view.
            imageUri = it.toString()
            // If the URI cannot be turned into a file, nothing is uploaded, but imageUri still
            // holds the new value.
            Utils.uriToFile(
                requireContext(),
                it,
                "avatar_image"
            )?.let { file ->

                Log.d("ProfileSettingsFragment", "getPhotoUri: BEFORE ${file.length()}")
                // Compression works on the file's path, and file.length() is read again
                // afterwards, so the two log lines show the size at that path before and after.
                Utils.compressImage(file.absolutePath)
                Log.d("ProfileSettingsFragment", "getPhotoUri: AFTER ${file.length()}")
                uploadUserAvatar(file)
            }
        }
    }

    private fun uploadUserAvatar(file: File) {
        viewModel.uploadPhoto(file = file)
    }

    private fun deletePhoto() {
        imagePicker.setOnDeleteImageClickListener(OnDeleteImageClickListener {
            // Cleared before the delete request so the following DataState from userAvatar falls
            // into the branch that resets the avatar to initials.
            imageUri = ""
            viewModel.deletePhoto()
        })
    }

    private fun onButtonContinueClicked() {
        viewModel.buttonContinueClicked()
    }

    private fun observeGetUserData() {
        viewModel.user.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                is State.DataState -> {
                    // Keeping the user here is what later allows updateUser to build its copy and
                    // resetAvatar to compute initials.
                    viewBinding.progressBar.visibility = View.GONE
                    userUi = it.data
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    Log.d(TAG, "observeRoutesData: ${it.errorMessage}")
                }
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DefaultState -> Unit
            }
        }
    }

    private fun observeUpdateUserData() {
        viewModel.updateUser.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // A successful save advances through the same view model call that the skip
                    // branch uses, so both paths share one route to the next screen.
                    onButtonContinueClicked()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // The loading state hid the form; on failure it is shown again so the user can
                    // edit and retry.
                    viewBinding.nestedScrollView.visibility = View.VISIBLE
                    Log.d(TAG, "observeRoutesData: ${it.errorMessage}")
                }
                is State.LoadingState -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    viewBinding.nestedScrollView.visibility = View.GONE
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun observeUserAvatarData() {
        viewModel.userAvatar.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // One success state covers both upload and delete; imageUri tells them apart,
                    // a non-empty value after upload and an empty one after delete.
                    if (imageUri.isNotEmpty()) {
                        setUserAvatar(imageUri)
                    } else resetAvatar()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // The message goes through the view model and returns as a ShowErrorDialog
                    // event, handled in subscribeToEvents.
                    showErrorDialog(it.errorMessage)
                    Log.d("ProfileSettingsFragment", "observeRoutesData: ${it.errorMessage}")
                }
                is State.LoadingState -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun setUserAvatar(avatarUri: String) {

        // The image is requested at the pixel size of the avatar dimension resource and cropped to
        // a circle, so the loaded bitmap matches the view's size.
        val avatarSize = requireContext()
            .resources
            .getDimensionPixelSize(R.dimen.avatar_profile_size)
        with(viewBinding.aivAvatar) {
            scaleType = ImageView.ScaleType.CENTER_CROP
            load(avatarUri) {
                memoryCachePolicy(CachePolicy.ENABLED)
                size(avatarSize, avatarSize)
                transformations(CircleCropTransformation())
            }
        }
    }

    private fun resetAvatar() {
        viewBinding.aivAvatar.clear()
        // The image request is cleared first so a pending load cannot overwrite the initials; if
        // toInitials returns null, the view is left empty.
        Utils.toInitials(userUi?.firstName, userUi?.lastName)?.let {
            viewBinding.aivAvatar.setInitials(it)
        }
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    /**
     * Only afterTextChanged is used in each watcher, and it passes the field's full current text
     * to the matching view model setter; the other two callbacks are empty.
     */
    private fun setUpTextChangedListeners() {
        viewBinding.etTellAboutYourselfText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    viewModel.setInfoAboutYourself(text.toString())
                }
            }
        )
        viewBinding.etTelegramLinkText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    viewModel.setTelegramLink(text.toString())
                }
            }
        )
        viewBinding.etInstagramLinkText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    viewModel.setInstagramLink(text.toString())
                }
            }
        )
        viewBinding.etVkLinkText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    viewModel.setVkontakteLink(text.toString())
                }
            }
        )
        viewBinding.etOdnoklassnikiLinkText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    viewModel.setOdnoklassnikiLink(text.toString())
                }
            }
        )
        viewBinding.etHeightText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Height and weight are passed as raw strings here; only updateUser parses them
                // with toFloatOrNull.
                override fun afterTextChanged(text: Editable?) {
                    viewModel.setHeight(text.toString())
                }
            }
        )
        viewBinding.etWeightText.addTextChangedListener(
            object : TextWatcher {

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    viewModel.setWeight(text.toString())
                }
            }
        )
    }

    private fun subscribeToSkipStep() {
        // Every value emitted by the view model rewrites the button label, which the click handler
        // then reads back to decide between saving and skipping.
        viewModel.isContinueStep.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            changeButtonText(it)
        }
    }

    /**
     * true shows the continue label and false the skip label; setUpClicks compares only against
     * the continue label, so it must stay the string set here.
     */
    private fun changeButtonText(isContinue: Boolean) {
        if (isContinue) {
            viewBinding.btnContinue.setText(R.string.continue_text)
        } else {
            viewBinding.btnContinue.setText(R.string.skip_text)
        }
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                is CreateAccountSecondStepViewModel.Event.ShowErrorDialog -> {
                    // Both the avatar upload errors and any dialogs raised inside the view model
                    // end up here and are shown with the fragment's context.
                    Utils.showErrorDialog(requireContext(), it.text)
                }
                is CreateAccountSecondStepViewModel.Event.NavigateToNextScreen -> {
                    navigateToNext()
                }
            }
        }
    }

    private fun navigateToNext() {
        setUpStartDestination()
    }

    /**
     * setGraph rebuilds the navigation state from the freshly inflated graph, so routes becomes
     * the root and the account creation screens are not left beneath it.
     */
    private fun setUpStartDestination() {
        val startDestination = R.id.routes

        navigator.navController.apply {
            val navGraph = navInflater.inflate(R.navigation.mobile_navigation)
            navGraph.setStartDestination(startDestination)
            setGraph(navGraph, null)
        }
    }

    companion object {
        /**
         * Used by the user and update observers when logging errors.
         */
        const val TAG = "CreateAccountSecondStepFragment"
    }
}
