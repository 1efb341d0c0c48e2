/*
 * Shows one team's detail screen: the team name, a paged member list, a single action button whose
 * label decides between edit, leave and join, and a delete button for the owner. onViewCreated
 * hands the navigation arguments to the view model, asks for the team, wires the clicks and starts
 * observing. Each loaded team first waits for the stored user id and category, clears one of two
 * user filters depending on the competition id, then rebuilds the buttons and creates a fresh
 * members adapter. Join, leave and delete report an "is_joined" result to the previous screen;
 * join and leave then reload the team. Navigation and error dialogs arrive as view-model events.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentTeamsDetailBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setNavigationResult
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamDeleteUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamJoinUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamLeaveUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.MembersAdapter
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.MembersLoadingStateAdapter
import pro.gardevan.walkingsiberia.presentation.ui.teams.detail.TeamsDetailViewModel.Event
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * Hilt injects the navigator field and supplies the view model.
 */
@AndroidEntryPoint(Fragment::class)
class TeamsDetailFragment : Hilt_TeamsDetailFragment(R.layout.fragment_teams_detail) {

    companion object {
        const val TAG = "TeamsDetailFragment"
    }

    private val viewBinding: FragmentTeamsDetailBinding by viewBinding(FragmentTeamsDetailBinding::bind)
    private val viewModel: TeamsDetailViewModel by viewModels()
    private val args: TeamsDetailFragmentArgs by navArgs()

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Team owner id, copied from each loaded team in updateTeamUi before the adapter that receives
     * it is built.
     */
    private var ownerId: Int = 0
    /**
     * Both stay at these defaults until setUserData has read the stored values for the first team
     * update.
     */
    private var userId: Int = 0
    private var userCategory: Int = UserCategory.CHILDREN.category
    /**
     * Recreated on every team update; the paging observers drop data that arrives before the first
     * one exists.
     */
    private lateinit var membersAdapter: MembersAdapter

    /**
     * Kept so setUpRecyclerView, which runs on every team update, adds the spacing only once per
     * view.
     */
    private var spacingItemDecorator: SpacingItemDecorator? = null

    /**
     * Set after a successful leave, so the hasTeam argument no longer hides the action button and
     * the user can apply again from this screen.
     */
    private var isLeaveTeam = false

    /**
     * Last team shown, passed to the edit screen; it is unset until the first team update.
     */
    private lateinit var team: TeamUi

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    /**
     * Runs each time the fragment becomes visible and closes a soft keyboard left open.
     */
    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the next view adds its decoration again instead of skipping it.
        spacingItemDecorator = null
        // Detaches the adapter so the RecyclerView of a destroyed view is not kept by it.
        viewBinding.rvMembers.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    /**
     * The ids reach the view model before the team is requested; clicks and observers are set up
     * after that.
     */
    private fun setUpUi() {
        setTeamId()
        setCompetitionId()
        getTeamById()
        setUpClicks()

        observeTeamData()
        subscribeToEvents()
    }

    private fun setTeamId() {
        viewModel.setTeamId(args.teamId)
    }

    private fun setCompetitionId() {
        viewModel.setCompetitionId(args.competitionId)
    }

    private suspend fun setUserData() {
        // userId and userCategory are read before each team update is shown; the stored values are
        // waited for past the flows' initial 0, which the owner checks in updateTeamUi compare against.
        userId = viewModel.userId.first { it != 0 }
        userCategory = viewModel.userCategory.first { it != 0 }
    }

    private fun getTeamById() {
        viewModel.getTeam(args.teamId)
    }

    private fun setUpClicks() = with(viewBinding) {
        btnBack.setSafeOnClickListener { onButtonBackClicked() }

        // The action depends on the label currently shown on the button
        btnActionWithTeam.setSafeOnClickListener {
            // Matches on the button's visible text, so the labels set in updateTeamUi must equal
            // these strings; any other text does nothing.
            when (btnActionWithTeam.text) {
                getString(R.string.edit_text) -> onButtonEditTeamClicked()
                getString(R.string.leave_team_text) -> showLeaveTeamDialog()
                getString(R.string.apply_to_team_text) -> onButtonJoinTeamClicked()
            }
        }

        btnDeleteTeam.setSafeOnClickListener {
            showDeleteTeamDialog()
        }
    }

    private fun showDeleteTeamDialog() {
        // Asks for confirmation: "no" cancels the dialog, "yes" sends the delete request and then
        // dismisses it.
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )

        builder.setTitle(getString(R.string.delete_team_question_text))

        builder.setNegativeButton(getString(R.string.no_text)) { dialog, _ -> dialog.cancel() }

        builder.setPositiveButton(getString(R.string.yes_text)) { dialog, _ ->
            deleteTeam()
            dialog.dismiss()
        }

        builder.show()
    }

    private fun deleteTeam() {
        viewModel.deleteTeam(TeamDeleteUi(args.teamId))
    }

    private fun onButtonEditTeamClicked() {
        viewModel.buttonEditTeamClicked()
    }

    private fun showLeaveTeamDialog() {
        // Same confirmation pattern as the delete dialog, but "yes" sends a leave request.
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )

        builder.setTitle(getString(R.string.leave_team_question_text))

        builder.setNegativeButton(getString(R.string.no_text)) { dialog, _ -> dialog.cancel() }

        builder.setPositiveButton(getString(R.string.yes_text)) { dialog, _ ->
            leaveTeam()
            dialog.dismiss()
        }

        builder.show()
    }

    private fun leaveTeam() {
        // Uses the team id from the navigation arguments, not from the loaded team.
        viewModel.leaveTeam(TeamLeaveUi(args.teamId))
    }

    private fun onButtonJoinTeamClicked() {
        viewModel.joinTeam(TeamJoinUi(args.teamId))
    }

    private fun onButtonBackClicked() = viewModel.buttonBackClicked()

    private fun setUpAdapter() {
        // Built with the ownerId and userId current at this team update, so these values are fixed
        // for this adapter's lifetime.
        membersAdapter =
            MembersAdapter(ownerId, userId).apply {
                setOnClickListener(ListItemOnClickListener { onListItemClicked(it) })
                addLoadStateListener { loadState ->

                    val refreshState = loadState.refresh

                    // The load-state listener can fire when no view exists, so the binding is only
                    // touched while the view is present.
                    view?.let {
                        with(viewBinding) {
                            // While a refresh is Loading, the list is hidden and the progress bar
                            // is shown; in NotLoading or Error, the list returns and the progress
                            // bar is hidden.
                            rvMembers.isVisible = refreshState != LoadState.Loading
                            progressBar.isVisible = refreshState == LoadState.Loading
                        }
                    }
                }
            }
    }

    private fun onListItemClicked(id: Int) {
        viewModel.listItemClicked(id)
    }

    private fun setUpRecyclerView() = with(viewBinding.rvMembers) {
        (itemAnimator as SimpleItemAnimator).apply {
            // Without change animations, items that are refreshed rebind in place instead of
            // cross-fading.
            supportsChangeAnimations = false
            changeDuration = 0
        }

        // The header and footer show the prepend and append load states of this same adapter.
        adapter = membersAdapter.withLoadStateHeaderAndFooter(
            header = MembersLoadingStateAdapter(membersAdapter),
            footer = MembersLoadingStateAdapter(membersAdapter)
        )

        val spacingSize = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
        val paddingSize = resources.getDimensionPixelSize(R.dimen.spacing_small_8)

        // Every team update calls this method; without the check, each call would stack another
        // copy of the spacing.
        if (spacingItemDecorator == null) {
            val itemDecorator = SpacingItemDecorator(spacingSize, paddingSize)
            spacingItemDecorator = itemDecorator
            addItemDecoration(itemDecorator)
        }

        // Bottom padding is twice space_maximum_72, and clipToPadding=false lets items scroll into
        // that padding.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.space_maximum_72) * 2)
        clipToPadding = false
    }

    private fun observeTeamData() {
        // Each DataState that has a team refreshes the whole screen, including a new members
        // adapter.
        viewModel.team.observeWithLifecycle(fragment = this) { state ->
            with(viewBinding) {
                when (state) {
                    is State.DataState -> {
                        progressBar.isVisible = false

                        state.data?.let { data ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                setUserData()

                                // A competition id of -1 clears the plain users filter; any other
                                // value clears the with-statistics filter instead.
                                if (args.competitionId == -1) {
                                    viewModel.setIsDisabledFilterUsers(false)
                                } else {
                                    viewModel.setIsDisabledFilterUsersWithStats(false)
                                }

                                updateTeamUi(data)
                            }
                        }
                    }
                    is State.LoadingState -> progressBar.isVisible = true
                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        showErrorDialog(state.errorMessage)
                        Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }

        // A successful leave reports "not joined" and reloads the team; the progress bar stays
        // shown until the reloaded team's state hides it.
        viewModel.leaveTeam.observeWithLifecycle(fragment = this) { state ->
            with(viewBinding) {
                when (state) {
                    is State.DataState -> {
                        isLeaveTeam = true
                        setNavigationResult(false)
                        getTeamById()
                    }
                    is State.LoadingState -> progressBar.isVisible = true
                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        showErrorDialog(state.errorMessage)
                        Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }

        // A successful join reports "joined" and reloads the team, so the button changes to the
        // leave label.
        viewModel.joinTeam.observeWithLifecycle(fragment = this) { state ->
            with(viewBinding) {
                when (state) {
                    is State.DataState -> {
                        setNavigationResult(true)
                        getTeamById()
                    }
                    is State.LoadingState -> progressBar.isVisible = true
                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        showErrorDialog(state.errorMessage)
                        Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }

        // After a delete, the screen reports "not joined" and leaves through the same back event
        // as the back button.
        viewModel.deleteTeam.observeWithLifecycle(fragment = this) { state ->
            with(viewBinding) {
                when (state) {
                    is State.DataState -> {
                        progressBar.isVisible = false
                        setNavigationResult(false)
                        onButtonBackClicked()
                    }
                    is State.LoadingState -> progressBar.isVisible = true
                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        showErrorDialog(state.errorMessage)
                        Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }

        // Both member streams go to the same adapter; items that arrive before the first team
        // update are dropped.
        viewModel.teamUsers.observeWithLifecycle(fragment = this) { pagingData ->
            if (!::membersAdapter.isInitialized) return@observeWithLifecycle

            updateTeamUsersUi(pagingData)
        }

        viewModel.teamUsersWithStatistics.observeWithLifecycle(fragment = this) { pagingData ->
            if (!::membersAdapter.isInitialized) return@observeWithLifecycle

            updateTeamUsersUi(pagingData)
        }
    }

    /**
     * Writes the flag under the "is_joined" key for the previous screen: true after a join, false
     * after a leave or delete.
     */
    private fun setNavigationResult(isJoined: Boolean) {
        setNavigationResult(
            bundleOf(
                "is_joined" to isJoined
            ),
            "is_joined"
        )
    }

    private fun updateTeamUi(data: TeamUi) {
        team = data

        ownerId = data.ownerId
        with(viewBinding) {
            tvTeamName.text = data.name

            // Only the owner sees the delete button.
            btnDeleteTeam.isVisible = data.ownerId == userId

            // && binds tighter than ||. The button is gone for the PERSON_WITH_DISABILITIES
            // category. For a user who has not joined, it is also gone if the team is disabled, or
            // if hasTeam is true and no leave happened here. Example: hasTeam=true, not joined,
            // isLeaveTeam=false gives hidden; after a leave, isLeaveTeam=true gives visible.
            btnActionWithTeam.isGone =
                userCategory == UserCategory.PERSON_WITH_DISABILITIES.category ||
                        !data.isJoined && (data.isDisabled || args.hasTeam && !isLeaveTeam)

            // The owner check comes first, so an owner who is also a member sees Edit, not Leave.
            btnActionWithTeam.text = when {
                data.ownerId == userId -> getString(R.string.edit_text)
                data.isJoined -> getString(R.string.leave_team_text)
                else -> getString(R.string.apply_to_team_text)
            }

            // Without the delete button below it, the action button gets spacing_large_24 as its
            // bottom margin.
            if (btnDeleteTeam.isGone) {
                val layoutParams = btnActionWithTeam.layoutParams as ConstraintLayout.LayoutParams

                val bottomMargin =
                    btnActionWithTeam.resources.getDimensionPixelSize(R.dimen.spacing_large_24)
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    bottomMargin
                )

                btnActionWithTeam.layoutParams = layoutParams
            }

            // The adapter is replaced and re-attached on each team update, which picks up the new
            // ownerId and userId.
            setUpAdapter()
            setUpRecyclerView()
        }
    }

    private fun updateTeamUsersUi(data: PagingData<UserUi>) {
        // In its own coroutine: submitData suspends while the data is shown, and the next team
        // update brings a new adapter that must get the next snapshot.
        viewLifecycleOwner.lifecycleScope.launch { membersAdapter.submitData(data) }
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    /**
     * Handles one-off view-model events: back, edit, member profile and error dialog.
     */
    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(
            fragment = this
        ) { event ->
            when (event) {
                is Event.NavigateToPreviousScreen -> {
                    navigateBack()
                }
                is Event.NavigateToEditTeamScreen -> {
                    navigateToEditTeam()
                }
                is Event.NavigateToUserProfileScreen -> {
                    navigateToUserProfile(event.id)
                }
                is Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    private fun navigateToUserProfile(id: Int) {
        // The tapped member's id is passed under "friend_id".
        val args = bundleOf("friend_id" to id)
        navigator.navigateTo(Screens.FRIEND_PROFILE_FROM_TEAM_DETAIL, args)
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }

    private fun navigateToEditTeam() {
        // The edit screen receives the last team shown, together with is_edit=true.
        val args = bundleOf(
            "is_edit" to true,
            "team" to team
        )

        navigator.navigateTo(Screens.EDIT_TEAM, args)
    }
}
