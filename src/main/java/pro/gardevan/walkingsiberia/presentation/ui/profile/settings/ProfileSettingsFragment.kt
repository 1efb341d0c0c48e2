/*
 * Shows the signed-in user's profile and lets the user edit it. On view creation the fragment asks
 * the view model for the user, fills the form from the user state flow, and enables the fields
 * while the edit flag is on; Done reads them back into a UserUi for update. An injected image
 * picker supplies or removes the avatar: a picked image is copied to a file, compressed and
 * uploaded, and the avatar flow then redraws it or falls back to initials. Two lists are built
 * from string-array resources: notification switches that subscribe to Firebase messaging topics,
 * and items whose clicks come back through the view model's event flow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings

import androidx.fragment.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.redmadrobot.inputmask.MaskedTextChangedListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentProfileSettingsBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.DividerItemDecorationLastExcluded
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.NotificationSettingsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.OtherAdapter
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity
import pro.gardevan.walkingsiberia.utils.ImagePicker
import pro.gardevan.walkingsiberia.utils.OnDeleteImageClickListener
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ProfileSettingsFragment : Hilt_ProfileSettingsFragment(R.layout.fragment_profile_settings) {
    /**
     * Bound to the fragment's view, so it is read only between onViewCreated and onDestroyView.
     */
    private val viewBinding: FragmentProfileSettingsBinding by viewBinding(FragmentProfileSettingsBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so it keeps its state across configuration changes
     * while the fragment is kept.
     */
    private val viewModel: ProfileSettingsViewModel by viewModels()

    @Inject
    lateinit var imagePicker: ImagePicker

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Injected, so it can outlive a single view of this fragment; that is why onDestroyView
     * detaches it from its RecyclerView.
     */
    @Inject
    lateinit var otherAdapter: OtherAdapter
    /**
     * Created only inside the setUpAdapter coroutine because its constructor needs the three
     * stored subscription flags; touching it before that coroutine runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationSettingsAdapter: NotificationSettingsAdapter

    /**
     * Rows submitted to the two adapters, taken from string-array resources; the notification
     * titles must equal the strings matched in the notification click listener.
     */
    private var notificationsSettingsArray = listOf<String>()
    private var otherArray = listOf<String>()

    /**
     * Id from the last user data, or 0 when the data has none; it is only written into the body of
     * the email to the developers.
     */
    private var userId = 0

    /**
     * Set in updateUi as "first last"; resetAvatar splits it back on the space to draw initials,
     * and the email subject includes it.
     */
    private var fullName = ""
    /**
     * Last picked image uri as a string, or empty after a delete; when the avatar state reports
     * data, this value, not the state payload, decides between loading the image and drawing
     * initials.
     */
    private var imageUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so the picker follows this fragment's lifecycle from creation, before
        // any picker dialog can be shown.
        lifecycle.addObserver(imagePicker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // A keyboard left open by the previous screen is closed each time the fragment starts.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters can outlive the view, so they are detached here to keep them from holding
        // the destroyed RecyclerViews.
        viewBinding.apply {
            rvOther.adapter = null
            rvNotificationSettings.adapter = null
        }
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * The default avatar goes in first so something is drawn before data arrives; the user request
     * is issued before the observers attach, and they only collect once the fragment is STARTED.
     */
    private fun setUpUi() {
        loadDefaultAvatar()
        getUser()
        setUpClicks()
        setUpAdapter()
        setUpOtherList()
        setUpInputMask()
        observeEditState()
        observeUserData()
        subscribeToEvents()
    }

    private fun loadDefaultAvatar() {
        viewBinding.aivAvatar.load(R.drawable.avatar_default)
    }

    private fun getUser() {
        viewModel.getUser()
    }

    private fun setUpClicks() {
        viewBinding.apply {
            btnChangePhoto.setSafeOnClickListener {
                onButtonChangePhotoClicked()
            }
            btnEdit.setSafeOnClickListener {
                onButtonEditClicked()
            }
            btnDone.setSafeOnClickListener {
                onButtonDoneClicked()
            }
            btnBack.setSafeOnClickListener {
                onButtonBackClicked()
            }
            etDateOfBirthText.setSafeOnClickListener {
                showDatePickerDialog()
            }
            btnExitApp.setSafeOnClickListener {
                showSignOutDialog()
            }
        }
    }

    /**
     * The choice is made in the dialog later, so the result and delete callbacks are set on the
     * picker on each press, after the dialog is shown.
     */
    private fun onButtonChangePhotoClicked() {
        showActionSelectionDialog()
        getPhotoUri()
        deletePhoto()
    }

    private fun showActionSelectionDialog() {
        imagePicker.showActionSelectionDialog()
    }

    private fun getPhotoUri() {
        // The uri is stored before the upload so the avatar observer can load it when the upload
        // reports data; if uriToFile returns null nothing is uploaded, but imageUri still holds
        // the new value.
        imagePicker.setOnImagePickerResult { uri ->
            imageUri = uri.toString()
            val file = Utils.uriToFile(this.requireContext(), uri, "avatar_image")
            if (file != null) {
                Log.d(TAG, "getPhotoUri: BEFORE ${file.length()}")
                // compressImage works on the file path, and the two log lines compare the file
                // length before and after.
                Utils.compressImage(file.absolutePath)
                Log.d(TAG, "getPhotoUri: AFTER ${file.length()}")
                uploadUserAvatar(file)
            }
        }
    }

    private fun uploadUserAvatar(photo: File) {
        viewModel.uploadPhoto(photo)
    }

    private fun deletePhoto() {
        imagePicker.setOnDeleteImageClickListener(OnDeleteImageClickListener {
            // Clearing the uri first makes the next avatar data state draw initials through
            // resetAvatar instead of reloading an image.
            imageUri = ""
            viewModel.deletePhoto()
        })
    }

    private fun onButtonEditClicked() {
        viewModel.setEdit(true)
    }

    private fun onButtonDoneClicked() {
        // The update is sent with the current field text, then the edit flag is cleared, and
        // setEditMode locks the form through the isEdit observer.
        updateUser()
        viewModel.setEdit(false)
    }

    private fun showDatePickerDialog() {
        // The same calendar instance is reused for the preselection and later for the picked date.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())
        val datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(getString(R.string.select_date_text))
        datePicker.apply {
            val builder = this
            with(constraintsBuilder) {
                // Latest selectable and preselected date is six years before today
                val dateToday = MaterialDatePicker.todayInUtcMilliseconds()
                calendar.time = Date(dateToday)
                // Example: if today is the 15th of a month in year Y, both the preselected date
                // and the range end become the 15th of that month in year Y-6.
                calendar.roll(Calendar.YEAR, -6)
                val yearInMillis = calendar.timeInMillis
                builder.setSelection(yearInMillis)
                setEnd(yearInMillis)
            }
        }
        val finalDatePicker = datePicker.setCalendarConstraints(constraintsBuilder.build()).build()

        // The picked milliseconds are written as dd.MM.yyyy, the same shape the date input mask in
        // setUpInputMask produces.
        finalDatePicker.addOnPositiveButtonClickListener {
            val format = SimpleDateFormat("dd.MM.yyyy")
            calendar.time = Date(it)
            viewBinding.etDateOfBirthText.setText(format.format(calendar.time))
        }
        finalDatePicker.show(childFragmentManager, TAG)
    }

    /**
     * No cancels the dialog; Yes signs out first and then dismisses it.
     */
    private fun showSignOutDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        ).apply {
            setTitle(getString(R.string.sign_out_account_text))
            setMessage(getString(R.string.want_to_get_out_text))
            setNegativeButton(getString(R.string.no_text)) { dialog, _ ->
                dialog.cancel()
            }
            setPositiveButton(getString(R.string.yes_text)) { dialog, _ ->
                signOut()
                dialog.dismiss()
            }
            show()
        }
    }

    private fun signOut() {
        viewModel.signOut()
        Intent(requireContext(), SplashActivity::class.java).apply {
            // With FLAG_ACTIVITY_CLEAR_TOP the splash activity starts, and the current activity is
            // then finished so Back does not return to the profile.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
        requireActivity().finishAfterTransition()
    }

    /**
     * Reads every form field at the moment Done is pressed and builds a fresh UserUi with no
     * category and no avatar, so avatar changes go only through uploadPhoto and deletePhoto.
     */
    private fun updateUser() {
        // The masked phone text goes through Utils.formatNumber before it is sent.
        val phone = Utils.formatNumber(viewBinding.etPhoneNumberText.text.toString())
        val name = viewBinding.etNameText.text.toString()
        val lastName = viewBinding.etLastNameText.text.toString()
        val city = viewBinding.etCityText.text.toString()
        val bornDate = viewBinding.etDateOfBirthText.text.toString()
        val email = viewBinding.etEmailText.text.toString()
        val isDisabled = viewBinding.cbLimitedHealthOpportunities.isChecked
        val aboutMe = viewBinding.etTellAboutYourselfText.text.toString()
        val telegramLink = viewBinding.etTelegramLinkText.text.toString()
        val instagramLink = viewBinding.etInstagramLinkText.text.toString()
        val vkLink = viewBinding.etVkLinkText.text.toString()
        val odnoklassnikiLink = viewBinding.etOdnoklassnikiLinkText.text.toString()
        // Empty height or weight becomes null; any other text is parsed with toFloat, which throws
        // NumberFormatException on text that is not a number.
        val height = viewBinding.etHeightText.text.toString().takeIf { it.isNotEmpty() }?.toFloat()
        val weight = viewBinding.etWeightText.text.toString().takeIf { it.isNotEmpty() }?.toFloat()

        val user = UserUi(
            phone = phone,
            firstName = name,
            lastName = lastName,
            city = city,
            dateOfBirth = bornDate,
            email = email,
            isDisabled = isDisabled,
            category = null,
            aboutMe = aboutMe,
            telegramLink = telegramLink,
            instagramLink = instagramLink,
            vkontakteLink = vkLink,
            odnoklassnikiLink = odnoklassnikiLink,
            height = height,
            weight = weight,
        )

        viewModel.updateUser(user)
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    /**
     * launchWhenStarted runs the block once the fragment reaches STARTED and suspends it while the
     * fragment is below that state; the recycler views are set up only after the three flags have
     * been read.
     */
    private fun setUpAdapter() = lifecycleScope.launchWhenStarted {
        otherAdapter.setOnClickListener(OtherAdapter.ListItemOnClickListener { itemName ->
            onListItemClicked(itemName)
        })
        val subscribingRoutes = viewModel.getSubscribingRoutes()
        val subscribingInfo = viewModel.getSubscribingInfo()
        val subscribingCompetition = viewModel.getSubscribingCompetition()
        notificationSettingsAdapter =
            NotificationSettingsAdapter(subscribingRoutes, subscribingInfo, subscribingCompetition)
        // The tapped row's title is matched against localized string resources, each mapped to a
        // messaging topic id; a title that matches none of them is ignored.
        notificationSettingsAdapter.setOnClickListener(NotificationSettingsAdapter.ListItemOnClickListener { boolean, topicName ->
            when (topicName) {
                getString(R.string.routes_title_text) -> {
                    if (boolean) subscribeToTopic("route") else unsubscribeFromTopic(
                        "route"
                    )
                }
                getString(R.string.information_section_text) -> {
                    if (boolean) subscribeToTopic("info") else unsubscribeFromTopic(
                        "info"
                    )
                }
                getString(R.string.competitions_text) -> {
                    if (boolean) subscribeToTopic("competition") else unsubscribeFromTopic(
                        "competition"
                    )
                }
            }
        })
        setUpRecyclerView()
        setUpNotificationsSettingsList()
    }

    private fun subscribeToTopic(topicName: String) {
        // The stored flag changes only after the subscribe call succeeds; on failure it keeps its
        // old value and an error dialog is requested through the view model.
        Firebase.messaging.subscribeToTopic(topicName).addOnSuccessListener {
            Log.d("RoutesFragment", "subscribeToTopics: SUBSCRIBED")
            when (topicName) {
                "route" -> {
                    viewModel.saveSubscribingRoutes(true)
                }
                "info" -> {
                    viewModel.saveSubscribingInfo(true)
                }
                "competition" -> {
                    viewModel.saveSubscribingCompetition(true)
                }
            }
        }.addOnFailureListener {
            showErrorDialog(getString(R.string.fail_subscribe_topic))
        }
    }

    private fun unsubscribeFromTopic(topicName: String) {
        // Mirrors subscribeToTopic: the flag is saved as false only on success, and a failure
        // reuses the same error message.
        Firebase.messaging.unsubscribeFromTopic(topicName).addOnSuccessListener {
            Log.d("RoutesFragment", "subscribeToTopics: UNSUBSCRIBED")
            when (topicName) {
                "route" -> {
                    viewModel.saveSubscribingRoutes(false)
                }
                "info" -> {
                    viewModel.saveSubscribingInfo(false)
                }
                "competition" -> {
                    viewModel.saveSubscribingCompetition(false)
                }
            }
        }.addOnFailureListener {
            showErrorDialog(getString(R.string.fail_subscribe_topic))
        }
    }

    private fun onListItemClicked(itemName: String) {
        viewModel.listItemClicked(itemName)
    }

    private fun setUpRecyclerView() {
        // Both decorations use the same padding; they differ only in the extra false argument,
        // with the notification list keeping the default form.
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
        val dividerItemDecorationLastExcluded =
            DividerItemDecorationLastExcluded(this.requireContext(), padding)
        val dividerItemDecorationExcluded =
            DividerItemDecorationLastExcluded(this.requireContext(), padding, false)

        viewBinding.apply {

            rvOther.apply {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (itemAnimator as SimpleItemAnimator).changeDuration = 0
                adapter = otherAdapter
                addItemDecoration(dividerItemDecorationExcluded)
            }

            rvNotificationSettings.apply {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (itemAnimator as SimpleItemAnimator).changeDuration = 0
                adapter = notificationSettingsAdapter
                addItemDecoration(dividerItemDecorationLastExcluded)
            }

        }
    }

    private fun setUpNotificationsSettingsList() {
        // The order of the string array sets the order of the rows.
        notificationsSettingsArray =
            resources.getStringArray(R.array.notification_settings).toList()
        notificationSettingsAdapter.submitList(notificationsSettingsArray)
    }

    private fun setUpOtherList() {
        otherArray = resources.getStringArray(R.array.other).toList()
        otherAdapter.submitList(otherArray)
    }

    private fun setUpInputMask() {
        // Square brackets are required digits and braces are fixed characters the mask inserts;
        // with this phone format, typing 9123456789 shows +7 (912) 345-67-89.
        val inputPhoneListener = MaskedTextChangedListener(
            format = "+7 ([000]) [000]-[00]-[00]",
            field = viewBinding.etPhoneNumberText,
        )
        viewBinding.etPhoneNumberText.addTextChangedListener(inputPhoneListener)
        // The same listener handles both text changes and focus changes, and assigning it replaces
        // any earlier focus listener on the field.
        viewBinding.etPhoneNumberText.onFocusChangeListener = inputPhoneListener

        val inputDateListener = MaskedTextChangedListener(
            format = "[00]{.}[00]{.}[0000]",
            field = viewBinding.etDateOfBirthText,
        )
        viewBinding.etDateOfBirthText.addTextChangedListener(inputDateListener)
        viewBinding.etDateOfBirthText.onFocusChangeListener = inputDateListener
    }

    private fun observeEditState() {
        // Collection runs only while the fragment is at least STARTED.
        viewModel.isEdit.observeWithLifecycle(this, Lifecycle.State.STARTED) { isEdit ->
            setEditMode(isEdit)
        }
    }

    private fun setEditMode(isEdit: Boolean) {
        viewBinding.apply {

            // Edit and Done are never visible together, because each uses the opposite of the
            // flag.
            btnEdit.isVisible = !isEdit
            btnDone.isVisible = isEdit

            etName.isEnabled = isEdit
            etLastName.isEnabled = isEdit
            etCity.isEnabled = isEdit
            etDateOfBirth.isEnabled = isEdit
            cbLimitedHealthOpportunities.isEnabled = isEdit
            // Disabling the checkbox does not dim its separate title, so the title color switches
            // between full and translucent by hand.
            tvLimitedHealthOpportunitiesTitle.setTextColor(if (isEdit) ContextCompat.getColor(requireContext(), R.color.dark_blue)
            else ContextCompat.getColor(requireContext(), R.color.dark_blue_translucent_40))
            etHeight.isEnabled = isEdit
            etWeight.isEnabled = isEdit
            etPhoneNumber.isEnabled = isEdit
            etEmail.isEnabled = isEdit
            etTellAboutYourself.apply {
                this.isEnabled = isEdit
                // The character counter of the about-me field shows only while editing.
                isCounterEnabled = isEdit
            }
            etTelegramLink.isEnabled = isEdit
            etInstagramLink.isEnabled = isEdit
            etVkLink.isEnabled = isEdit
            etOdnoklassnikiLink.isEnabled = isEdit

        }
    }

    private fun observeUserData() {
        // Loading shows the progress bar, and data fills the form; the other two flows below drive
        // the same progress bar.
        viewModel.user.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.isVisible = true
                }
                is State.DataState -> {
                    viewBinding.progressBar.isVisible = false
                    state.data?.let { updateUi(it) }
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    // An error state may still carry user data; if it does, that data fills the
                    // form and no dialog is shown, otherwise the error message is shown.
                    state.data?.let { updateUi(it) } ?: showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeRoutesData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

        // The updated user returned after Done refills the form the same way as a load.
        viewModel.updateUser.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.isVisible = true
                }
                is State.DataState -> {
                    viewBinding.progressBar.isVisible = false
                    state.data?.let { updateUi(it) }
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeRoutesData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

        viewModel.userAvatar.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.isVisible = true
                }
                is State.DataState -> {
                    viewBinding.progressBar.isVisible = false
                    // Uses the remembered imageUri: a picked image is loaded, and after a delete
                    // the initials are drawn from fullName.
                    if (imageUri.isNotEmpty()) setUserAvatar(imageUri) else resetAvatar()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeRoutesData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun updateUi(data: UserUi) {
        // With no avatar, any earlier image request is cleared and initials built from the first
        // and last names are drawn, if Utils.toInitials returns any.
        data.avatar?.let {
            setUserAvatar(avatarUri = it)
        } ?: run {
            val initials = Utils.toInitials(data.firstName, data.lastName)
            viewBinding.aivAvatar.clear()
            initials?.let { viewBinding.aivAvatar.setInitials(it) }
        }
        userId = data.userId ?: 0
        fullName = "${data.firstName} ${data.lastName}"

        viewBinding.apply {
            etNameText.setText(data.firstName)
            etLastNameText.setText(data.lastName)
            etCityText.setText(data.city)
            etDateOfBirthText.setText(data.dateOfBirth)
            cbLimitedHealthOpportunities.isChecked = data.isDisabled
            // A null or zero height or weight shows an empty field rather than 0.0, and updateUser
            // turns an empty field back into null.
            etHeightText.setText(if (data.height == null || data.height == 0f) "" else data.height.toString())
            etWeightText.setText(if (data.weight == null || data.weight == 0f) "" else data.weight.toString())
            etPhoneNumberText.setText(data.phone)
            etEmailText.setText(data.email)
            etTellAboutYourselfText.setText(data.aboutMe)
            etTelegramLinkText.setText(data.telegramLink)
            etInstagramLinkText.setText(data.instagramLink)
            etVkLinkText.setText(data.vkontakteLink)
            etOdnoklassnikiLinkText.setText(data.odnoklassnikiLink)
        }
    }

    private fun setUserAvatar(avatarUri: String) {
        val imageSize =
            requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)

        viewBinding.aivAvatar.apply {
            // Clearing first cancels any earlier request on this view, so an older load cannot
            // replace the new avatar.
            clear()
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The image is decoded at avatar_profile_size on each side, cropped to a circle, and
            // kept in the memory cache; the default avatar shows while it loads.
            load(avatarUri) {
                memoryCachePolicy(CachePolicy.ENABLED)
                size(imageSize, imageSize)
                placeholder(R.drawable.avatar_default)
                transformations(CircleCropTransformation())
            }
        }
    }

    private fun resetAvatar() {
        viewBinding.aivAvatar.clear()
        // Takes the first two parts of fullName split on spaces: "First Last" yields First and
        // Last, and a name with more spaces uses only the first two parts.
        val (firstName, lastName) = fullName.split(" ")
        val initials = Utils.toInitials(firstName, lastName)
        initials?.let { viewBinding.aivAvatar.setInitials(it) }
    }

    private fun showErrorDialog(message: String) {
        // Only hands the message to the view model; the dialog itself is shown when a
        // ShowErrorDialog event reaches subscribeToEvents.
        viewModel.showErrorDialog(message)
    }

    private fun subscribeToEvents() {
        // One collector handles every one-off event from the view model while the fragment is at
        // least STARTED.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is ProfileSettingsViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is ProfileSettingsViewModel.Event.NavigateToDetailScreen -> navigateToDetail(event.itemName)
                is ProfileSettingsViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    private fun navigateToDetail(itemName: String) {
        // Item titles are compared with localized strings, so a row whose text matches none of
        // them does nothing.
        when (itemName) {
            getString(R.string.instruction_text) -> navigator.navigateTo(Screens.INSTRUCTION)
            getString(R.string.running_in_background_mode_text) -> navigator.navigateTo(Screens.BACKGROUND_MODE)
            getString(R.string.about_app_text) -> navigator.navigateTo(Screens.ABOUT_APP)
            getString(R.string.write_to_developers_text) -> sendEmailToDevelopers()
        }
    }

    private fun sendEmailToDevelopers() {
        // The ACTION_SENDTO intent with a bare mailto: uri is used only as the selector, which
        // keeps the chooser to email apps while the ACTION_SEND intent still carries the address,
        // subject and body extras.
        val sendEmailIntent = Intent(Intent.ACTION_SENDTO)
        sendEmailIntent.data = Uri.parse("mailto:")
        val developerEmail = getString(R.string.developer_email)
        val subject = getString(R.string.appeal_from, fullName)
        val intent = Intent(Intent.ACTION_SEND)
        intent.apply {
            // EXTRA_EMAIL takes an array of recipients, here one address from resources.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(developerEmail))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // Package name, device, app version, version number and user id for the message body
            putExtra(
                Intent.EXTRA_TEXT,
                getString(
                    R.string.message_to_developers_text,
                    "pro.gardevan.walkingsiberia",
                    getDeviceName(),
                    "1.1.5",
                    26,
                    userId,
                ),
            )
            selector = sendEmailIntent
        }
        startActivity(Intent.createChooser(intent, "Отправить"))
    }

    /**
     * The manufacturer is left out when the model already starts with it, ignoring case; the
     * result's first letter is then upper-cased. Example: maker "abc" with model "Z1" gives "Abc
     * Z1", while model "ABC Z1" is kept as is.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            model
        } else {
            "$manufacturer $model"
        }.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.ROOT)
            } else {
                firstChar.toString()
            }
        }
    }

    private fun navigateBack() {
        // Going back is left to the navigator, so this fragment does not touch the back stack
        // itself.
        navigator.navigateUp()
    }

    companion object {
        /**
         * Used as the log tag and as the fragment tag of the date picker dialog.
         */
        const val TAG = "ProfileSettingsFragment"
    }

}
