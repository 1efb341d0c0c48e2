/*
 * Shows another user's profile by the id in the navigation arguments: name, age, category, about
 * text, social links, avatar, team, achievements and competitions, with buttons to add or remove
 * that user as a friend. setUpUi sends view model requests keyed by args.friendId and registers
 * collectors on the view model's state flows. Each collector toggles the shared progress bar,
 * renders a DataState, and passes an ErrorState to the view model as an error dialog. Friend data
 * triggers a follow-up team request, and that result stores teamId for a later team click.
 * Navigation and error dialogs arrive as one-off events on eventsFlow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.clear
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentFriendProfileBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.achievement.AchievementUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.AddFriendUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.DeleteFriendUi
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
import pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileViewModel.Event
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * Hilt fills the lateinit fields when the fragment attaches, so the adapters and navigator are
 * ready by the time onViewCreated runs.
 */
@AndroidEntryPoint(Fragment::class)
class FriendProfileFragment : Hilt_FriendProfileFragment(R.layout.fragment_friend_profile) {

    private val viewBinding by viewBinding(FragmentFriendProfileBinding::bind)
    private val viewModel: FriendProfileViewModel by viewModels()
    /**
     * friendId is the key for every profile request and for the add and delete friend payloads.
     */
    private val args: FriendProfileFragmentArgs by navArgs()

    @Inject
    lateinit var profileCurrentCompetitionsAdapter: ProfileCurrentCompetitionsAdapter

    @Inject
    lateinit var profileCompletedCompetitionsAdapter: ProfileCompletedCompetitionsAdapter

    @Inject
    lateinit var achievementsAdapter: AchievementsAdapter

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * The link fields are filled by updateUserUi when friend data arrives and are read at click
     * time, so a click always uses the latest loaded value.
     */
    private var telegramUri = ""
    private var instagramUri = ""
    private var vkUri = ""
    private var okUri = ""
    /**
     * Holds the "first last" name built in updateUserUi; navigateToStatistic passes it to the
     * statistics screen.
     */
    private var userName = ""
    /**
     * Localized category label set in updateUserUi; updateTeamUi compares it against the
     * disabilities string to decide whether the team card is shown.
     */
    private var userCategory = ""
    /**
     * Id of the friend's team from the last team-by-user result; null when the friend has no team.
     */
    private var teamId: Int? = null
    /**
     * Whether the user returned by viewModel.getUserTeam has a team, recorded when a team click
     * completes and sent with the team detail navigation.
     */
    private var hasTeam = false
    /**
     * Set only by a team click and cleared by the first DataState that follows, so userTeam
     * results that arrive without a click never trigger navigation.
     */
    private var teamClickPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    /**
     * Runs on every start, including a return from another screen, so a keyboard left open there
     * is closed here.
     */
    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    /**
     * The adapters are fragment fields and outlive the view; detaching them stops each adapter
     * from staying linked to a destroyed RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.rvCurrentCompetitions.adapter = null
        viewBinding.rvCompletedCompetitions.adapter = null
        viewBinding.rvAchievements.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * The default avatar is shown first so the view is not empty while the friend request runs.
     * Data requests go out before the collectors are registered, and the collectors are bound to
     * the STARTED lifecycle state.
     */
    private fun setUpUi() {
        loadDefaultAvatar()
        getFriend()
        getUserAchievements()
        getUserCompetitions()
        setUpClicks()
        setUpAdapter()
        setUpRecyclerView()
        observeFriendData()
        observeUserTeamByUserIdData()
        observeUserTeamData()
        observeAchievementsData()
        observeCompetitionsData()
        subscribeToEvents()
    }

    /**
     * Loads the bundled default avatar with no size or transform; updateUserUi later clears this
     * request before loading the real avatar or initials.
     */
    private fun loadDefaultAvatar() {
        viewBinding.aivAvatar.apply {
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(R.drawable.avatar_default)
                .target(this)
                .build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Called only from updateUserUi, so the team request is made once friend data has arrived, not
     * at setup.
     */
    private fun getUserTeamByUserId() = viewModel.getUserTeamByUserId(args.friendId)

    private fun getUserAchievements() = viewModel.getUserAchievements(args.friendId)

    private fun getFriend() = viewModel.getFriend(args.friendId)

    private fun getUserCompetitions() = viewModel.getUserCompetitions(args.friendId)

    private fun setUpClicks() = with(viewBinding) {
        btnBack.setSafeOnClickListener { onButtonBackClicked() }
        btnAddFriend.setSafeOnClickListener { onButtonAddFriendClicked() }
        btnDeleteFriend.setSafeOnClickListener { onButtonDeleteFriendClicked() }
        btnStatistic.setSafeOnClickListener { onButtonStatisticClicked() }
        telegramLink.setSafeOnClickListener { onLinkClicked(telegramUri) }
        instagramLink.setSafeOnClickListener { onLinkClicked(instagramUri) }
        vkLink.setSafeOnClickListener { onLinkClicked(vkUri) }
        okLink.setSafeOnClickListener { onLinkClicked(okUri) }
        layoutTeam.root.setSafeOnClickListener { onTeamClicked() }
    }

    private fun onLinkClicked(link: String) = Utils.openLink(requireContext(), link)

    private fun onButtonBackClicked() = viewModel.buttonBackClicked()

    private fun onButtonAddFriendClicked() {
        addFriend()
    }

    /**
     * The payload carries only the friend id; the outcome comes back on viewModel.addFriend and is
     * handled in observeFriendData.
     */
    private fun addFriend() {
        val addFriend = AddFriendUi(
            friendId = args.friendId
        )
        viewModel.addFriend(addFriend)
    }

    private fun onButtonDeleteFriendClicked() {
        deleteFriend()
    }

    private fun deleteFriend() {
        val deleteFriend = DeleteFriendUi(
            friendId = args.friendId
        )
        viewModel.deleteFriend(deleteFriend)
    }

    private fun onButtonStatisticClicked() = viewModel.buttonStatisticClicked()

    private fun onTeamClicked() {
        getUserTeam()
    }

    private fun getUserTeam() {
        // This asks for the team of the user fetched without a friend id. The observer registered
        // in setUpUi then opens the friend's team, using teamId from updateTeamUi.
        teamClickPending = true
        viewModel.getUserTeam()
    }

    /**
     * Both competition lists forward only the clicked item's id, and the view model turns it into
     * a NavigateToCompetitionScreen event.
     */
    private fun setUpAdapter() {
        profileCurrentCompetitionsAdapter.setOnClickListener(
            CompetitionsListItemOnClickListener { onListItemClicked(it.id) }
        )
        profileCompletedCompetitionsAdapter.setOnClickListener(
            CompetitionsListItemOnClickListener { onListItemClicked(it.id) }
        )
    }

    private fun onListItemClicked(id: Int) = viewModel.listItemClicked(id)

    private fun setUpRecyclerView() {
        val largeSpacing = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
        val smallSpacing = resources.getDimensionPixelSize(R.dimen.spacing_small_8)
        // One divider instance is added to both competition lists, with largeSpacing as its second
        // argument.
        val dividerItemDecorator = DividerItemDecorationLastExcluded(
            requireContext(),
            largeSpacing
        )
        viewBinding.rvCurrentCompetitions.apply {
            adapter = profileCurrentCompetitionsAdapter
            addItemDecoration(dividerItemDecorator)
        }
        viewBinding.rvCompletedCompetitions.apply {
            adapter = profileCompletedCompetitionsAdapter
            addItemDecoration(dividerItemDecorator)
        }
        // If spacing_small_8 resolves to 8 px, the decorator receives 8, the large spacing, and 16
        // as its third argument.
        viewBinding.rvAchievements.apply {
            adapter = achievementsAdapter
            addItemDecoration(
                SpacingItemDecorator(
                    smallSpacing,
                    largeSpacing,
                    smallSpacing * 2
                )
            )
        }
    }

    /**
     * Besides the friend profile, this also collects the add and delete friend results, since
     * those change only which friend button is visible.
     */
    private fun observeFriendData() {
        viewModel.friend.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // A successful load redraws the whole profile and also starts the team request
                    // through updateUserUi.
                    updateUserUi(state.data!!)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeFriendData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
        viewModel.addFriend.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // After a successful add, the delete button is shown straight away without
                    // reloading the friend.
                    setButtonByFriendStatus(true)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeFriendData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
        viewModel.deleteFriend.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    setButtonByFriendStatus(false)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeFriendData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * Every text, link and avatar on the screen is rebuilt from one UserUi. Each new emission
     * therefore overwrites the stored link and name fields.
     */
    private fun updateUserUi(user: UserUi) = with(viewBinding) {
        getUserTeamByUserId()
        // For firstName "A", lastName "B" and age 30, userName becomes "A B" and the header reads
        // "A B, 30".
        userName = "${user.firstName} ${user.lastName}"
        tvUserNameAndAge.text = "$userName, ${user.age}"
        userCategory = getString(
            when (user.category) {
                UserCategory.CHILDREN -> R.string.children_text
                UserCategory.YOUNG -> R.string.young_text
                UserCategory.ADULTS -> R.string.adults_text
                UserCategory.OLDER_GENERATION -> R.string.older_generation_text
                UserCategory.PERSON_WITH_DISABILITIES -> R.string.person_with_disabilities_text
                else -> -1
            }
        )
        // The formatted label combines the localized category string with the numeric user id.
        tvCategoryWithUserId.text = getString(
            R.string.category_with_user_id_text,
            userCategory,
            user.userId
        )
        // When aboutMe is null or empty, the view's visibility is left as it is.
        if (!user.aboutMe.isNullOrEmpty()) {
            tvAboutUser.visibility = View.VISIBLE
            tvAboutUser.text = user.aboutMe
        }
        telegramLink.visibility = if (!user.telegramLink.isNullOrEmpty()) View.VISIBLE else View.GONE
        telegramUri = user.telegramLink ?: ""

        vkLink.visibility = if (!user.vkontakteLink.isNullOrEmpty()) View.VISIBLE else View.GONE
        vkUri = user.vkontakteLink ?: ""

        okLink.visibility = if (!user.odnoklassnikiLink.isNullOrEmpty()) View.VISIBLE else View.GONE
        okUri = user.odnoklassnikiLink ?: ""

        // The real avatar replaces the default one: clear cancels the pending default request, and
        // the image is scaled to a square of avatar_profile_size and circle-cropped.
        if (user.avatar != null) {
            val width = requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
            val height = requireContext().resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
            aivAvatar.apply {
                clear()
                scaleType = ImageView.ScaleType.CENTER_CROP
                val imageLoader = context.imageLoader
                val request = ImageRequest.Builder(context)
                    .data(user.avatar)
                    .target(this)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .size(width, height)
                    .transformations(CircleCropTransformation())
                    .build()
                imageLoader.enqueue(request)
            }
        } else {
            // Without an avatar, initials from the first and last name are drawn; if toInitials
            // returns null, the view stays cleared.
            val initials = Utils.toInitials(user.firstName, user.lastName)
            aivAvatar.clear()
            if (initials != null) {
                aivAvatar.setInitials(initials)
            }
        }
        // A null isFriend leaves both friend buttons as they were.
        if (user.isFriend != null) setButtonByFriendStatus(user.isFriend)
    }

    /**
     * Exactly one of the two buttons is visible: add when not a friend, delete when a friend.
     */
    private fun setButtonByFriendStatus(isFriend: Boolean) = with(viewBinding) {
        btnAddFriend.visibility =  if (!isFriend) View.VISIBLE else View.GONE
        btnDeleteFriend.visibility =  if (!isFriend) View.GONE else View.VISIBLE
    }

    /**
     * The result of the request made in updateUserUi; a DataState with null data means the friend
     * has no team, which updateTeamUi shows as the "not a team member" text.
     */
    private fun observeUserTeamByUserIdData() {
        viewModel.userTeamByUserId.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    updateTeamUi(state.data)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d("ProfileFragment", "observeTeamData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * Other states, and any DataState while no click is pending, are ignored. Navigation uses the
     * friend's teamId, while hasTeam comes from this result.
     */
    private fun observeUserTeamData() {
        viewModel.userTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            if (state is State.DataState && teamClickPending) {
                teamClickPending = false
                hasTeam = state.data != null
                teamId?.let { viewModel.teamClicked(it) }
            }
        }
    }

    /**
     * Stores teamId first, then switches between the team card and the "not a team member" text;
     * the card is clickable only when a team exists.
     */
    private fun updateTeamUi(team: TeamUi?) = with(viewBinding) {
        teamId = team?.id
        tvMyTeam.visibility = if (team != null) View.VISIBLE else View.GONE
        layoutTeam.root.visibility = if (team != null) View.VISIBLE else View.GONE
        tvUserNotTeamMember.visibility = if (team == null) View.VISIBLE else View.GONE
        team?.let {
            layoutTeam.tvTeamName.text = team.name
            val userCount = team.userCount
            // isDisabled is checked before isClosed, so a team with both flags takes the avatar or
            // initials path.
            when {
                team.isDisabled -> {
                    team.avatar?.let {
                        val width = requireContext().resources
                            .getDimensionPixelSize(R.dimen.avatar_profile_size)
                        val height = requireContext().resources
                            .getDimensionPixelSize(R.dimen.avatar_profile_size)
                        layoutTeam.aivAvatar.apply {
                            clear()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            val imageLoader = context.imageLoader
                            val request = ImageRequest.Builder(context)
                                .data(team.avatar)
                                .target(this)
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .size(width, height)
                                .placeholder(R.drawable.avatar_default)
                                .transformations(CircleCropTransformation())
                                .build()
                            imageLoader.enqueue(request)
                        }
                    } ?: run {
                        // For a name "North Star" the initials come from "North" and "Star"; a
                        // one-word name passes an empty second part.
                        val initials = Utils.toInitials(
                            team.name.split(" ")[0],
                            team.name.split(" ").getOrElse(1) { "" }
                        )
                        if (initials != null) {
                            layoutTeam.aivAvatar.setInitials(initials)
                        }
                    }
                }
                // Closed teams show the bundled closed icon instead of an avatar.
                team.isClosed -> {
                    layoutTeam.aivAvatar.clear()
                    layoutTeam.aivAvatar.apply {
                        val imageLoader = context.imageLoader
                        val request = ImageRequest.Builder(context)
                            .data(R.drawable.ic_closed)
                            .target(this)
                            .build()
                        imageLoader.enqueue(request)
                    }
                }
                else -> {
                    // Open teams show their member count as the avatar text, for example "12" for
                    // twelve members.
                    layoutTeam.aivAvatar.clear()
                    layoutTeam.aivAvatar.setInitials(userCount.toString())
                }
            }
        }
        // The card styling is applied even when the team is null, while the card itself is hidden.
        val strokeWidth = requireContext().resources.getDimensionPixelSize(R.dimen.card_stroke_width)
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.gradient_blue)
        layoutTeam.root.apply {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
            this.elevation = 0f
        }
        layoutTeam.tvStepsLabel.visibility = View.GONE
        layoutTeam.ivArrowRight.visibility = View.VISIBLE
        // The team card is hidden for the disabilities category by comparing localized strings;
        // userCategory is set in updateUserUi, the same call that issues the team request.
        cvTeam.visibility = if (userCategory == getString(R.string.person_with_disabilities_text)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun observeCompetitionsData() {
        viewModel.competitions.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // On error, competition data carried inside the ErrorState is shown instead of
                    // a dialog; the dialog appears only when no data came with it.
                    updateCompetitionsUi(state.data!!)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    if (state.data != null) {
                        updateCompetitionsUi(state.data)
                    } else {
                        showErrorDialog(state.errorMessage)
                    }
                    Log.d(TAG, "observeCompetitionsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun updateCompetitionsUi(data: List<CompetitionUi>) = with(viewBinding) {
        // Splits by isClosed and sorts each part by ascending id. For ids 3 (open), 1 (closed) and
        // 2 (open), current becomes [2, 3] and completed becomes [1].
        val currentCompetitions = data.filter { !it.isClosed }.sortedBy { it.id }
        val completedCompetitions = data.filter { it.isClosed }.sortedBy { it.id }
        cvCurrentCompetitions.visibility = if (currentCompetitions.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        cvCompletedCompetitions.visibility = if (completedCompetitions.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The "no competitions" card depends on the whole list being empty, not on either part
        // alone.
        cvNoCompetitions.visibility = if (data.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        profileCurrentCompetitionsAdapter.submitList(currentCompetitions)
        profileCompletedCompetitionsAdapter.submitList(completedCompetitions)
    }

    private fun observeAchievementsData() {
        viewModel.achievements.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    updateAchievementsUi(state.data!!)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // As with competitions, achievement data included in an ErrorState is
                    // rendered, and the dialog is shown only when there is none.
                    if (state.data != null) {
                        updateAchievementsUi(state.data)
                    } else {
                        showErrorDialog(state.errorMessage)
                    }
                    Log.d("ProfileFragment", "observeAchievementsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun updateAchievementsUi(data: List<AchievementUi>) {
        // The achievements card is hidden for an empty list, but the empty list is still submitted
        // so the adapter drops any old items.
        viewBinding.cvAchievements.visibility = if (data.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        achievementsAdapter.submitList(data)
    }

    /**
     * The message goes back through the view model and returns as an Event.ShowErrorDialog, which
     * subscribeToEvents displays.
     */
    private fun showErrorDialog(message: String) = viewModel.showErrorDialog(message)

    private fun subscribeToEvents() {
        // Events not listed in the when are ignored.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is Event.NavigateToPreviousScreen -> navigateBack()
                is Event.NavigateToStatisticScreen-> navigateToStatistic()
                is Event.NavigateToCompetitionScreen -> navigateToCompetitionsScreen(event.id)
                is Event.ShowErrorDialog -> Utils.showErrorDialog(requireContext(), event.text)
                is Event.NavigateToTeamsDetailScreen -> navigateToTeamsDetailScreen(event.id)
                else -> Unit
            }
        }
    }

    private fun navigateBack() = navigator.navigateUp()

    /**
     * userName stays empty until friend data has loaded, so an early click sends an empty name
     * with the friend's id.
     */
    private fun navigateToStatistic() {
        val bundle = bundleOf(
            "user_id" to args.friendId,
            "user_name" to userName
        )
        navigator.navigateTo(Screens.USER_STATISTICS, bundle)
    }

    private fun navigateToCompetitionsScreen(id: Int) {
        val bundle = bundleOf("competition_id" to id)
        navigator.navigateTo(Screens.COMPETITIONS_DETAIL_FROM_USER_PROFILE, bundle)
    }

    /**
     * team_id comes from the friend's team, while has_team is the value recorded by the last
     * completed team click.
     */
    private fun navigateToTeamsDetailScreen(id: Int) {
        val bundle = bundleOf(
            "team_id" to id,
            "has_team" to hasTeam
        )
        navigator.navigateTo(Screens.TEAMS_DETAIL_FROM_FRIEND, bundle)
    }

    companion object {
        private const val TAG = "FriendProfileFragment"
    }

}
