/*
 * Shows one screen for both creating a team and editing an existing one; edit mode holds when the
 * navigation argument isEdit is set or when the view model's own edit flag has been set. The typed
 * name and closed flag live in the view model and fall back to the passed-in team when unset.
 * Create mode shows only a settings card, while edit mode shows the view model's paged members
 * with that card as a header. Done either creates or updates the team, and the view model's result
 * flows drive the progress bar, dialogs and navigation. The view model's event flow carries
 * navigation requests back to this fragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentEditTeamBinding
import pro.gardevan.walkingsiberia.extensions.getNavigationResult
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setNavigationResult
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamCreateUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamState
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUpdateUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUserUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.EditTeamAdapter
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.EditTeamItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EditTeamFragment : Hilt_EditTeamFragment(R.layout.fragment_edit_team) {

    private val viewBinding: FragmentEditTeamBinding by viewBinding()
    private val args: EditTeamFragmentArgs by navArgs()

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: EditTeamViewModel by viewModels()
    private lateinit var editTeamAdapter: EditTeamAdapter

    private var teamId: Int? = null
    private var userId: Int = 0
    /**
     * Zero when the fragment was opened without a team; the adapter gets this value to tell the
     * owner's card apart.
     */
    private val teamOwnerId: Int by lazy { args.team?.ownerId ?: 0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the keyboard is also closed when the user returns here from
        // another screen.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment outlives its view, so dropping the adapter stops the RecyclerView from
        // keeping the adapter and its views after the view is destroyed.
        viewBinding.rvTeamMembers.adapter = null
    }

    private fun setUpUi() {
        // The order matters: the team id must be set before the filter call, and the adapter must
        // exist before the RecyclerView is given it, before initView submits to it and before team
        // users are observed.
        setUserData()
        getNavigationResult()
        setTeamId()
        setIsDisabledFilter()
        setUpClicks()
        setUpAdapter()
        setUpRecyclerView()
        initView()
        observeTeamData()
        subscribeToEvents()
    }

    fun setUserData() {
        lifecycleScope.launchWhenStarted {
            userId = viewModel.userId.first() ?: 0
        }
    }

    private fun setIsDisabledFilter() {
        // Runs only in edit mode with a known team id; it is run again after a member is deleted
        // and when a team id comes back from another screen.
        if ((args.isEdit || getIsEdit()) && teamId != null) viewModel.setIsDisabledFilter(isDisabled = false)
    }

    private fun setTeamId() {
        // Whenever a team was passed in, its id replaces any id already stored, including one just
        // taken from a navigation result.
        args.team?.let { teamId = it.id }
        if ((args.isEdit || getIsEdit()) && teamId != null) viewModel.setTeamId(teamId!!)
    }

    /**
     * Runs once the fragment is started, so the view model's edit flag and stored name and closed
     * flag are read at that point.
     */
    private fun initView() = lifecycleScope.launchWhenStarted {
        viewBinding.apply {
            if (!args.isEdit && !getIsEdit()) {
                tvCreateTeam.text = getString(R.string.creating_team_text)
                btnAddMembers.visibility = View.GONE

                val teamName = getTeamName() ?: args.team?.name ?: ""
                val teamClose = getTeamClose() ?: args.team?.isClosed ?: false
                val settingsViewType =
                    EditTeamViewType.TeamSettings(name = teamName, isClosed = teamClose)
                // Create mode has no members list, so a single settings card is submitted as a
                // one-item PagingData.
                editTeamAdapter.submitData(PagingData.from(listOf(settingsViewType)))
            } else {
                tvCreateTeam.text = getString(R.string.editing_team_title_text)
                btnAddMembers.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener { onButtonBackClicked() }
        viewBinding.btnAddMembers.setSafeOnClickListener { onButtonAddMembersClicked() }
        viewBinding.btnDone.setSafeOnClickListener { onButtonDoneClicked() }
    }

    private fun onButtonBackClicked() = viewModel.buttonBackClicked()

    private fun onButtonAddMembersClicked() = viewModel.buttonAddMembersClicked()

    private fun onButtonDoneClicked() {
        if (!args.isEdit && !getIsEdit()) createTeam() else updateTeam()
    }

    private fun updateTeam() {
        // Without a team id nothing is sent.
        val id = teamId ?: return
        val name = getTeamName() ?: args.team?.name ?: ""
        // An explicit choice by the user wins; with none, the passed-in team's flag decides. For
        // example, if nothing was toggled and args.team.isClosed is true, the result is CLOSED; if
        // there is no team at all, it is OPEN.
        val state = when {
            getTeamClose() == true -> TeamState.CLOSED
            getTeamClose() == false -> TeamState.OPEN
            getTeamClose() == null && args.team?.isClosed == true -> TeamState.CLOSED
            else -> TeamState.OPEN
        }

        val teamUiToUpdate = TeamUpdateUi(name = name, teamId = id, state = state)
        viewModel.updateTeam(updateTeam = teamUiToUpdate)
    }

    private fun createTeam() {
        val team = TeamCreateUi(
            name = getTeamName() ?: "",
            state = if (getTeamClose() == true) TeamState.CLOSED else TeamState.OPEN
        )
        viewModel.createTeam(createTeam = team)
    }

    private fun setTeamName(teamName: String = "") = viewModel.setTeamName(teamName)

    private fun getTeamName() = viewModel.getTeamName()

    private fun setTeamClose(isClosed: Boolean = false) = viewModel.setTeamClose(isClosed)

    private fun getTeamClose() = viewModel.getTeamClose()

    private fun setUpAdapter() {
        editTeamAdapter = EditTeamAdapter(teamOwnerId = teamOwnerId, userId = userId)
        editTeamAdapter.setOnClickListener(EditTeamItemOnClickListener { user, isDeleteClicked, teamName, teamClose ->
            when {
                isDeleteClicked -> user?.userId?.let { deleteUserFromTeam(it) }
                // The branches are tried in order: delete first, then a name edit (stored
                // trimmed), then the closed toggle; a tap matching none of these opens that
                // member's profile.
                teamName != null -> setTeamName(teamName.trim())
                teamClose != null -> setTeamClose(teamClose)
                else -> onListItemClicked(userId = user?.userId!!)
            }
        })
    }

    private fun deleteUserFromTeam(userId: Int) {
        val id = teamId ?: return
        val team = TeamUserUi(userId = userId, teamId = id)
        viewModel.deleteUserFromTeam(team)
    }

    private fun onListItemClicked(userId: Int) = viewModel.listItemClicked(userId)

    private fun setUpRecyclerView() {
        viewBinding.rvTeamMembers.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = editTeamAdapter
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_small_8)
                )
            )
            // Bottom padding of twice the 72 dimension, with clipToPadding off, lets the last
            // cards scroll up past it while items stay drawn inside the padding area.
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.space_maximum_72) * 2)
            clipToPadding = false
        }
    }

    private fun observeTeamData() {
        // Every observer collects only while the fragment is at least STARTED.
        viewModel.createTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // After a successful creation, the previous screen gets is_joined = true, the
                    // add-members screen is requested, and the edit flag is set, so a later Done
                    // updates the team instead of creating another one.
                    setNavigationResult(true)
                    onButtonAddMembersClicked()
                    teamCreated()
                    setIsEdit()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

        viewModel.updateTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // A successful update leaves the screen through the same back path as the back
                    // button.
                    onButtonBackClicked()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

        viewModel.deleteUserFromTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.DataState -> {
                    Log.d(TAG, "observeNotificationData: SUCCESS")
                    // Reapplying the filter after a removal is what lets a fresh member list
                    // replace the one on screen.
                    setIsDisabledFilter()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeNotificationData: ${state.errorMessage}")
                }
                else -> {}
            }
        }

        viewModel.teamUsers.observeWithLifecycle(this, Lifecycle.State.STARTED) { teamUsers ->
            updateTeamUsersUi(teamUsers)
        }
    }

    private fun teamCreated() {
        viewModel.teamCreated()
    }

    private fun setIsEdit() = viewModel.setIsEdit(isEdit = true)

    private fun getIsEdit() = viewModel.getIsEdit()

    private suspend fun updateTeamUsersUi(teamUsers: PagingData<EditTeamViewType>) {
        // The members are bound once the stored user id is read, so the user's own card is told
        // apart; setUserData reads it only after the adapter is built, and may read the initial 0.
        editTeamAdapter.userId = viewModel.userId.first { it != 0 }
        // The header card is rebuilt from the current name and closed values on each new page, so
        // edits made in the card are not lost when the list reloads.
        val teamName = getTeamName() ?: args.team?.name ?: ""
        val teamClose = getTeamClose() ?: args.team?.isClosed ?: false

        val settingsViewType =
            EditTeamViewType.TeamSettings(name = teamName, isClosed = teamClose)

        val userListWithTeamSettings = teamUsers.insertHeaderItem(item = settingsViewType)
        // In its own coroutine: submitData suspends while the data is shown, and the list reloaded
        // after a member is removed must replace it.
        viewLifecycleOwner.lifecycleScope.launch { editTeamAdapter.submitData(userListWithTeamSettings) }
    }

    private fun setNavigationResult(isJoined: Boolean) {
        // The same key names both the bundle entry and the result, so the receiver reads
        // "is_joined" from the "is_joined" result.
        val bundle = bundleOf("is_joined" to isJoined)
        setNavigationResult(bundle, "is_joined")
    }

    private fun getNavigationResult() {
        // A team id sent back from another screen puts the fragment on that team before setUpUi's
        // own setTeamId call runs.
        getNavigationResult("team_id")?.let { bundle ->
            teamId = bundle.getInt("team_id")
            setTeamId()
            setIsDisabledFilter()
        }
    }

    /**
     * The dialog is not shown here; subscribeToEvents shows it when eventsFlow delivers
     * ShowErrorDialog.
     */
    private fun showErrorDialog(message: String) = viewModel.showErrorDialog(message)

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is EditTeamViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is EditTeamViewModel.Event.NavigateToAddMembers -> navigateToAddMembers()
                is EditTeamViewModel.Event.NavigateToUserProfileScreen -> navigateToUserProfile(userId = event.id)
                is EditTeamViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(requireContext(), event.text)
                else -> {}
            }
        }
    }

    private fun navigateToUserProfile(userId: Int) {
        val bundle = bundleOf("friend_id" to userId)
        navigator.navigateTo(Screens.FRIEND_PROFILE_FROM_EDIT_TEAM, bundle)
    }

    private fun navigateBack() = navigator.navigateUp()

    private fun navigateToAddMembers() {
        // Only the navigation argument decides this, not the view model's flag, so a team that was
        // just created in this fragment is still sent as -1.
        val bundle =
            if (args.isEdit) bundleOf("team_id" to teamId) else bundleOf("team_id" to -1)
        navigator.navigateTo(Screens.ADD_MEMBERS, bundle)
    }

    companion object {
        const val TAG = "EditTeamFragment"
    }
}
