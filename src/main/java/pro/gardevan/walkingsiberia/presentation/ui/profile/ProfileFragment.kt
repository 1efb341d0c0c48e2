/*
 * Shows the user's profile screen: name, category, links, avatar, team, competitions and
 * achievements. onViewCreated calls setUpUi, which asks ProfileViewModel for the user and their
 * competitions, wires clicks and adapters, and then collects the user, competitions, achievements
 * and team state flows and the event flow, each with Lifecycle.State.STARTED. The achievements and
 * team requests are only sent from updateUserUi, so they wait on user data. Clicks are forwarded
 * to the view model, and the events it emits come back through subscribeToEvents, which turns them
 * into navigator calls. updateUserUi and updateTeamUi set the link strings, teamId, hasTeam and
 * userCategory, which click handlers and later renders read.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.clear
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentProfileBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.achievement.AchievementUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.DividerItemDecorationLastExcluded
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.AchievementsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.ProfileCompletedCompetitionsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.ProfileCurrentCompetitionsAdapter
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    companion object {
        const val TAG = "ProfileFragment"
        /**
         * Builds the fragment with no arguments, because it reads nothing from a bundle.
         */
        fun newInstance() = ProfileFragment()
    }

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var profileCurrentCompetitionsAdapter: ProfileCurrentCompetitionsAdapter

    @Inject
    lateinit var profileCompletedCompetitionsAdapter: ProfileCompletedCompetitionsAdapter

    @Inject
    lateinit var achievementsAdapter: AchievementsAdapter

    /**
     * Filled from user data in updateUserUi, with "" when the link is absent; the click lambda
     * reads the field when clicked, so later user updates change the target without rebinding the
     * listener.
     */
    private var telegramUri: String = ""

    private var instagramUri: String = ""

    private var vkUri: String = ""

    private var okUri: String = ""

    /**
     * The binding is read again in every callback rather than cached in a field, so each render
     * uses the binding for the current view.
     */
    private val viewBinding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Null until team data arrives and again when the user has no team; onTeamClicked does nothing
     * while it is null.
     */
    private var teamId: Int? = null
    /**
     * Mirrors whether the last team update carried a team, and is passed to the team detail screen
     * as "has_team".
     */
    private var hasTeam = false

    /**
     * Holds the localized category label, not the enum, and updateTeamUi compares it with the
     * disabilities label to decide whether the team card is shown.
     */
    private var userCategory = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setup step needs the view binding, so it runs here and not in onCreate.
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes visible again, not only on first creation.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are injected fields that outlive the view; detaching them here stops each
        // adapter from holding the destroyed RecyclerViews.
        with(viewBinding) {
            rvCurrentCompetitions.adapter = null
            rvCompletedCompetitions.adapter = null
            rvAchievements.adapter = null
        }
    }

    private fun hideKeyboardIfOpen() {
        val isOpen = requireActivity().isKeyboardOpen()
        if (isOpen) requireActivity().hideKeyboard()
    }


    /**
     * setUpAdapter runs before setUpRecyclerView so the item click listeners are in place before
     * the adapters are attached; the flow observers are registered after the load requests are
     * sent.
     */
    private fun setUpUi() {
        loadDefaultAvatar()
        getUser()
        getMyCompetitions()
        setUpClicks()
        setUpAdapter()
        setUpRecyclerView()
        observeUserData()
        observeCompetitionsData()
        observeAchievementsData()
        observeMyTeamData()
        subscribeToEvents()
    }

    /**
     * Shows the bundled default drawable through Coil until user data arrives; updateUserUi calls
     * clear() on the same view before it loads the real avatar or sets initials.
     */
    private fun loadDefaultAvatar() {
        with(viewBinding.aivAvatar) {
            val imageLoader = context.imageLoader
            val imageRequest = ImageRequest.Builder(context)
                .data(R.drawable.avatar_default)
                .target(this)
                .build()
            imageLoader.enqueue(imageRequest)
        }
    }

    private fun getUser() {
        viewModel.getUser()
    }

    private fun getMyCompetitions() {
        viewModel.getMyCompetitions()
    }

    /**
     * Called only from updateUserUi, and only when the user has a non-null userId.
     */
    private fun getAchievements(userId: Int) {
        viewModel.getUserAchievements(userId)
    }

    /**
     * Called on every user render, so each new user emission also reloads the team.
     */
    private fun getMyTeam() {
        viewModel.getMyTeam()
    }

    /**
     * Each social link passes the matching URI field as it stands at click time; updateUserUi
     * hides the Telegram, VK and OK buttons whose link is null or empty.
     */
    private fun setUpClicks() {
        with(viewBinding) {
            btnStatistic.setSafeOnClickListener {
                onButtonStatisticClicked()
            }
            btnSettings.setSafeOnClickListener {
                onButtonSettingsClicked()
            }
            telegramLink.setSafeOnClickListener {
                onLinkClicked(telegramUri)
            }
            instagramLink.setSafeOnClickListener {
                onLinkClicked(instagramUri)
            }
            vkLink.setSafeOnClickListener {
                onLinkClicked(vkUri)
            }
            okLink.setSafeOnClickListener {
                onLinkClicked(okUri)
            }
            layoutTeam.root.setSafeOnClickListener {
                onTeamClicked()
            }
            btnCreateTeam.setSafeOnClickListener {
                onButtonCreateTeamClicked()
            }
        }
    }

    private fun onButtonStatisticClicked() {
        viewModel.buttonStatisticClicked()
    }

    private fun onButtonSettingsClicked() {
        viewModel.buttonSettingsClicked()
    }

    private fun onLinkClicked(link: String) {
        Utils.openLink(requireContext(), link)
    }

    private fun onTeamClicked() {
        // Clicking the team card before any team data has arrived, or when the user has no team,
        // does nothing.
        teamId?.let { viewModel.teamClicked(it) }
    }

    private fun onButtonCreateTeamClicked() {
        viewModel.buttonCreateTeamClicked()
    }

    /**
     * Both competition lists send item clicks to the same handler with only the competition id,
     * and subscribeToEvents turns the resulting NavigateToCompetitionScreen event into navigation.
     */
    private fun setUpAdapter() {
        profileCurrentCompetitionsAdapter.setOnClickListener(
            CompetitionsListItemOnClickListener { competition ->
                onListItemClicked(competition.id)
            }
        )
        profileCompletedCompetitionsAdapter.setOnClickListener(
            CompetitionsListItemOnClickListener { competition ->
                onListItemClicked(competition.id)
            }
        )
    }

    private fun onListItemClicked(id: Int) {
        viewModel.listItemClicked(id)
    }

    /**
     * horizontalVerticalMargin and spacingNormal both read spacing_normal_16, and one divider
     * decorator object is added to both competition lists. The achievements list gets a
     * SpacingItemDecorator whose third argument is twice the small spacing: if spacing_small_8
     * resolves to 16px, it gets 16, the normal value and 32.
     */
    private fun setUpRecyclerView() {
        val horizontalVerticalMargin = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
        val spacingSmall = resources.getDimensionPixelSize(R.dimen.spacing_small_8)
        val spacingNormal = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
        with(viewBinding) {
            val decorator =
                DividerItemDecorationLastExcluded(requireContext(), horizontalVerticalMargin)
            rvCurrentCompetitions.apply {
                adapter = profileCurrentCompetitionsAdapter
                addItemDecoration(decorator)
            }
            rvCompletedCompetitions.apply {
                adapter = profileCompletedCompetitionsAdapter
                addItemDecoration(decorator)
            }
            rvAchievements.apply {
                adapter = achievementsAdapter
                addItemDecoration(
                    SpacingItemDecorator(
                        spacingSmall,
                        spacingNormal,
                        spacingSmall * 2
                    )
                )
            }
        }
    }

    /**
     * All four state observers share one progressBar, so whichever flow settles first hides it
     * even while another is still loading. In ErrorState, cached data is still rendered and the
     * error dialog is requested only when no data came with the error. A DataState whose data is
     * null only hides the bar.
     */
    private fun observeUserData() {
        viewModel.user.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { state ->
            val binding = viewBinding
            when (state) {
                is State.LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is State.DataState -> {
                    binding.progressBar.visibility = View.GONE
                    state.data?.let { updateUserUi(it) }
                }
                is State.ErrorState -> {
                    binding.progressBar.visibility = View.GONE
                    state.data?.let {
                        updateUserUi(it)
                    } ?: showErrorDialog(state.errorMessage)

                    Log.d(TAG, "observeRoutesData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * Runs on every user emission and re-requests the achievements and the team each time. If
     * userId is null, achievements are not requested, but the team still is.
     */
    private fun updateUserUi(data: UserUi) {
        with(viewBinding) {
            data.userId?.let { getAchievements(it) }
            getMyTeam()
            // Renders as "first last, age", using whatever the fields hold, with no null handling.
            tvUserNameAndAge.text = "${data.firstName} ${data.lastName}, ${data.age}"
            // The category is turned into a string resource and stored, so both the header line
            // below and the team card rule in updateTeamUi use the same label.
            userCategory = getString(
                when (data.category) {
                    UserCategory.CHILDREN -> {
                        R.string.children_text
                    }
                    UserCategory.YOUNG -> {
                        R.string.young_text
                    }
                    UserCategory.ADULTS -> {
                        R.string.adults_text
                    }
                    UserCategory.OLDER_GENERATION -> {
                        R.string.older_generation_text
                    }
                    UserCategory.PERSON_WITH_DISABILITIES -> {
                        R.string.person_with_disabilities_text
                    }
                    else -> {
                        -1
                    }
                }
            )
            // The format resource receives the category label and the numeric user id as its two
            // arguments.
            tvCategoryWithUserId.text =
                getString(R.string.category_with_user_id_text, userCategory, data.userId)
            // A null or empty about text hides the view instead of leaving an empty block.
            if (!data.aboutMe.isNullOrEmpty()) {
                tvAboutUser.isVisible = true
                tvAboutUser.text = data.aboutMe
            } else tvAboutUser.isVisible = false

            // Each link button is visible only for a non-empty link, and the matching field is set
            // to "" for null, so the click handlers never receive null.
            with(telegramLink) {
                isVisible = !data.telegramLink.isNullOrEmpty()
            }
            telegramUri = data.telegramLink ?: ""
            with(vkLink) {
                isVisible = !data.vkontakteLink.isNullOrEmpty()
            }
            vkUri = data.vkontakteLink ?: ""
            with(okLink) {
                isVisible = !data.odnoklassnikiLink.isNullOrEmpty()
            }
            okUri = data.odnoklassnikiLink ?: ""

            // The remote avatar is requested at a square avatar_profile_size, circle-cropped, with
            // the default drawable as placeholder. clear() cancels any request still pending on
            // the view, so an older load cannot overwrite the new one.
            data.avatar?.let { avatar ->
                val width =
                    requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                val height =
                    requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)

                with(aivAvatar) {
                    val imageRequest = ImageRequest.Builder(context).apply {
                        data(avatar)
                        target(this@with)
                        memoryCachePolicy(CachePolicy.ENABLED)
                        size(width, height)
                        placeholder(R.drawable.avatar_default)
                        transformations(CircleCropTransformation())
                    }.build()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    clear()
                    context.imageLoader.enqueue(imageRequest)
                }
            } ?: with(aivAvatar) {
                clear()
                Utils.toInitials(data.firstName, data.lastName)?.let {
                    aivAvatar.setInitials(it)
                }
            }
        }
    }

    /**
     * The same state handling as the user flow, except that DataState expects a non-null list:
     * data!! throws if DataState carries null here.
     */
    private fun observeCompetitionsData() {
        viewModel.competitions.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { state ->
            val binding = viewBinding
            when (state) {
                is State.LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is State.DataState -> {
                    binding.progressBar.visibility = View.GONE
                    updateCompetitionsUi(state.data!!)
                }
                is State.ErrorState -> {
                    binding.progressBar.visibility = View.GONE
                    state.data?.let {
                        updateCompetitionsUi(it)
                    } ?: showErrorDialog(state.errorMessage)

                    Log.d(TAG, "observeCompetitionsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * The dialog is not shown here; it appears when the ShowErrorDialog event reaches
     * subscribeToEvents.
     */
    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    /**
     * Splits on isClosed. Open competitions are sorted by start date ascending and closed ones
     * newest first, both parsed with the dd.MM.yyyy HH:mm:ss pattern. For example, open ones
     * starting on 10.05 and 01.05 show 01.05 first, while closed ones do the reverse. Each card
     * hides when its part is empty, and the empty-list text shows only when the whole list is
     * empty.
     */
    private fun updateCompetitionsUi(data: List<CompetitionUi>) {
        val binding = viewBinding
        val currentCompetitions = data.filter { !it.isClosed }.sortedBy {
            it.fromDate.toDate("dd.MM.yyyy HH:mm:ss")
        }
        val completedCompetitions = data.filter { it.isClosed }.sortedByDescending {
            it.fromDate.toDate("dd.MM.yyyy HH:mm:ss")
        }
        with(binding) {
            cvCurrentCompetitions.isVisible = currentCompetitions.isNotEmpty()
            cvCompletedCompetitions.isVisible = completedCompetitions.isNotEmpty()
            tvEmptyCompetitionList.isVisible = data.isEmpty()
        }
        profileCurrentCompetitionsAdapter.submitList(currentCompetitions)
        profileCompletedCompetitionsAdapter.submitList(completedCompetitions)
    }

    /**
     * The same pattern as competitions: DataState must carry a non-null list, and error data still
     * renders the list.
     */
    private fun observeAchievementsData() {
        viewModel.achievements.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { state ->
            val binding = viewBinding
            when (state) {
                is State.LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is State.DataState -> {
                    binding.progressBar.visibility = View.GONE
                    updateAchievementsUi(state.data!!)
                }
                is State.ErrorState -> {
                    binding.progressBar.visibility = View.GONE
                    state.data?.let {
                        updateAchievementsUi(it)
                    } ?: showErrorDialog(state.errorMessage)

                    Log.d(TAG, "observeAchievementsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * A DataState with null data means the user has no team and is passed through to updateTeamUi.
     * ErrorState always requests the error dialog and ignores any data it carries.
     */
    private fun observeMyTeamData() {
        viewModel.userTeam.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { state ->
            val binding = viewBinding
            when (state) {
                is State.LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is State.DataState -> {
                    binding.progressBar.visibility = View.GONE
                    updateTeamUi(state.data)
                }
                is State.ErrorState -> {
                    binding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)

                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * Updates teamId and hasTeam first, so a team click right after this render uses the new
     * values. Either the team label and team card or the create-team button is shown, never both.
     */
    private fun updateTeamUi(data: TeamUi?) {
        val binding = viewBinding
        teamId = data?.id
        hasTeam = data != null

        with(binding) {
            tvMyTeam.isVisible = data != null
            with(layoutTeam) {
                root.isVisible = data != null
            }
            btnCreateTeam.isVisible = data == null

            data?.let { team ->
                with(layoutTeam) {
                    tvTeamName.text = team.name
                    val usersCount: Int = team.userCount
                    // Avatar rule: when isDisabled is true, the team avatar image is loaded, or
                    // initials from the name if there is none. Otherwise a closed team shows the
                    // ic_closed icon, and an open one shows its member count as text.
                    if (team.isDisabled) {
                        team.avatar?.let { avatar ->
                            val width =
                                requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                            val height =
                                requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)

                            with(aivAvatar) {
                                val imageRequest = ImageRequest.Builder(context).apply {
                                    data(avatar)
                                    target(this@with)
                                    memoryCachePolicy(CachePolicy.ENABLED)
                                    size(width, height)
                                    placeholder(R.drawable.avatar_default)
                                    transformations(CircleCropTransformation())
                                }.build()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                clear()
                                context.imageLoader.enqueue(imageRequest)
                            }
                        } ?: Utils.toInitials(
                            team.name.split(" ")[0], team.name.split(" ").getOrElse(1) { "" }
                        )?.let {
                            aivAvatar.setInitials(it)
                        }
                    } else {
                        if (team.isClosed) {
                            with(aivAvatar) {
                                clear()
                                context.imageLoader.enqueue(
                                    ImageRequest.Builder(context)
                                        .data(R.drawable.ic_closed)
                                        .target(this)
                                        .build()
                                )
                            }
                        } else {
                            with(aivAvatar) {
                                clear()
                                // The member count is drawn through setInitials as plain text, so
                                // 12 members show as "12".
                                aivAvatar.setInitials(usersCount.toString())
                            }
                        }
                    }
                }
            }
            // This styling runs on every call, including when data is null and the team card is
            // hidden.
            val strokeWidth =
                requireContext().resources.getDimensionPixelSize(R.dimen.card_stroke_width)
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.gradient_blue)
            with(layoutTeam.root) {
                this.strokeWidth = strokeWidth
                this.strokeColor = strokeColor
                elevation = 0f
            }
            with(layoutTeam) {
                tvStepsLabel.isVisible = false
                ivArrowRight.isVisible = true
            }
            // The team card is hidden only when the stored category label equals the disabilities
            // label, so it depends on updateUserUi having set userCategory.
            cvTeam.isVisible =
                userCategory != getString(R.string.person_with_disabilities_text)
        }
    }

    /**
     * The achievements card is hidden for an empty list, but the list is still submitted, so the
     * adapter never keeps stale items.
     */
    private fun updateAchievementsUi(data: List<AchievementUi>) {
        with(viewBinding.cvAchievements) {
            isVisible = data.isNotEmpty()
        }
        achievementsAdapter.submitList(data)
    }

    /**
     * Events are collected only while the fragment is at least STARTED. Each event maps to one
     * navigator call or to the error dialog.
     */
    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { event ->
            when (event) {
                is ProfileViewModel.Event.NavigateToStatisticScreen -> {
                    navigateToStatistic()
                }
                is ProfileViewModel.Event.NavigateToSettingsScreen -> {
                    navigateToSettings()
                }
                is ProfileViewModel.Event.NavigateToCompetitionScreen -> {
                    navigateToCompetition(event.id)
                }
                is ProfileViewModel.Event.ShowErrorDialog -> {
                    // The dialog is built with the fragment's context, which is valid while the
                    // collector runs in the STARTED state.
                    Utils.showErrorDialog(requireContext(), event.text)
                }
                is ProfileViewModel.Event.NavigateToTeamsDetailScreen -> {
                    navigateToTeamsDetailScreen(event.id)
                }
                is ProfileViewModel.Event.NavigateToCreateTeamScreen -> {
                    navigateToCreateTeamScreen()
                }
            }
        }
    }

    private fun navigateToStatistic() {
        navigator.navigateTo(Screens.STATISTIC_FROM_PROFILE)
    }

    private fun navigateToSettings() {
        navigator.navigateTo(Screens.PROFILE_SETTINGS)
    }

    private fun navigateToCompetition(id: Int) {
        // The key is a plain string, so any rename must be matched where the detail screen reads
        // it.
        val bundle = bundleOf("competition_id" to id)
        navigator.navigateTo(Screens.COMPETITIONS_DETAIL_FROM_PROFILE, bundle)
    }

    private fun navigateToTeamsDetailScreen(id: Int) {
        // hasTeam comes from the latest updateTeamUi call, alongside the clicked team id.
        val bundle = bundleOf("team_id" to id, "has_team" to hasTeam)
        navigator.navigateTo(Screens.TEAMS_DETAIL_FROM_PROFILE, bundle)
    }

    private fun navigateToCreateTeamScreen() {
        // Passes false for "is_edit" when opening the create-team screen from the profile.
        val bundle = bundleOf("is_edit" to false)
        navigator.navigateTo(Screens.CREATE_TEAM_FROM_PROFILE, bundle)
    }
}
