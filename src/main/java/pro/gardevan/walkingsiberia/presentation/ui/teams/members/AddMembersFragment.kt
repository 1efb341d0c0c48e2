/*
 * Shows a searchable, paged list of friends and lets the user add each one to a team or remove
 * them from it. Search text and the friends filter go to AddMembersViewModel, and the PagingData
 * it emits is submitted to the injected AddMembersAdapter. A tap on an item either opens that
 * friend's profile or toggles membership through the view model. On a successful add or delete,
 * the adapter is told to flip the remembered row. When no team id arrives in the arguments, the
 * user's team is loaded and its id is sent back as a navigation result.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members

import androidx.fragment.app.Fragment
import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentAddMembersBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setNavigationResult
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUserUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.AddMembersAdapter
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.AddMembersLoadingStateAdapter
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.MembersItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class AddMembersFragment : Hilt_AddMembersFragment(R.layout.fragment_add_members) {

    companion object {
        private const val TAG = "AddMembersFragment"
    }

    @Inject
    lateinit var addMembersAdapter: AddMembersAdapter

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Stays null until userTeam emits a DataState with a team. While it is null, add and remove
     * calls use args.teamId instead.
     */
    private var myTeamId: Int? = null

    /**
     * Holds the adapter position of the most recent toggle click. The add/delete success handlers
     * read it, so only the latest click's row is flipped when a result arrives.
     */
    private var itemForSelectionPosition: Int = 0

    private val viewBinding by viewBinding(FragmentAddMembersBinding::bind)

    private val viewModel: AddMembersViewModel by viewModels()
    private val args: AddMembersFragmentArgs by navArgs()

    /**
     * Switches between the list and the progress bar on the refresh load state only, so append and
     * prepend loading is left to the header and footer adapters. The view?.let check skips updates
     * when the fragment has no view, because the binding is usable only while the view exists.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        val refreshState = loadState.refresh
        view?.let {
            viewBinding.rvFriends.isVisible = refreshState !is LoadState.Loading

            viewBinding.progressBar.isVisible = refreshState is LoadState.Loading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    /**
     * The injected adapter can outlive this view. Detaching it drops its tie to the old
     * RecyclerView. Removing the listener stops the next setUpAdapter call from registering a
     * second copy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.rvFriends.adapter = null
        addMembersAdapter.removeLoadStateListener(loadStateListener)
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * setUpAdapter must run before setUpRecyclerView, which wraps the adapter with header and
     * footer. Observers start last, so the data they deliver finds the list already configured.
     */
    private fun setUpUi() {
        getMyTeamInCurrentCompetition()
        setUpClicks()
        setUpTextChangeListeners()
        checkReadContactsPermission()
        setUpAdapter()
        setUpRecyclerView()
        setFriendsFilter(false)
        observeMyTeamData()
        observeFriendsData()
        subscribeToEvents()
    }

    private fun getMyTeamInCurrentCompetition() {
        // A teamId of -1 means no team was passed in, so the view model is asked for the user's
        // own team. The result arrives through observeMyTeamData.
        if (args.teamId == -1) {
            viewModel.getMyTeam()
        }
    }

    private fun setFriendsFilter(isDisabled: Boolean) {
        viewModel.setFriendsFilter(isDisabled)
    }

    private fun setUpTextChangeListeners() {
        viewBinding.etSearchText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The trimmed text goes to the view model on every edit. For example, "  Ann "
                // becomes "Ann", and any throttling is left to the view model.
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString().trim()
                    Log.d("FriendsFragment", "setUpTextChangeListeners: $text")
                    viewModel.setFriendsSearch(text)
                }
            }
        )
    }

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener {
            onButtonBackClicked()
        }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun checkReadContactsPermission() {
        val readContactsPermission = Manifest.permission.READ_CONTACTS
        // This returns true only after an earlier denial without "don't ask again". In that case
        // an explanatory dialog is shown. No permission request is made here.
        if (shouldShowRequestPermissionRationale(readContactsPermission)) {
            Utils.showSyncContactsDialog(requireContext())
        }
    }

    private fun setUpAdapter() {
        addMembersAdapter.setOnClickListener(
            MembersItemOnClickListener { friendUi, position, navigate ->
                if (navigate) {
                    onListItemClicked(friendUi.userId!!)
                } else {
                    itemForSelectionPosition = position
                    refreshSelectedFriends(friendUi)
                }
            }
        )
        addMembersAdapter.addLoadStateListener(loadStateListener)
    }

    private fun onListItemClicked(id: Int) {
        viewModel.listItemClicked(id)
    }

    private fun refreshSelectedFriends(friendUi: UserUi) {
        // A null inTeam is treated like false, so that user is added rather than removed.
        if (friendUi.inTeam == true) {
            removeFriendFromTeam(friendUi)
        } else {
            addFriendToTeam(friendUi)
        }
    }

    private fun addFriendToTeam(user: UserUi) {
        val teamUserUi = TeamUserUi(
            teamId = myTeamId ?: args.teamId,
            userId = user.userId!!
        )
        viewModel.addUserToTeam(teamUserUi)
    }

    private fun removeFriendFromTeam(user: UserUi) {
        val teamUserUi = TeamUserUi(
            teamId = myTeamId ?: args.teamId,
            userId = user.userId!!
        )
        viewModel.deleteUserFromTeam(teamUserUi)
    }

    private fun setNavigationResult() {
        // The same "team_id" string is used as both the bundle key and the result key. This is
        // reached only when myTeamId is non-null.
        val bundle = bundleOf("team_id" to myTeamId)
        this.setNavigationResult(bundle, "team_id")
    }

    private fun setUpRecyclerView() {
        val recyclerView = viewBinding.rvFriends
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recyclerView.itemAnimator as SimpleItemAnimator).changeDuration = 0

        // Both the header and the footer show the adapter's paging load state, for example a
        // spinner or a retry while appending.
        recyclerView.adapter = addMembersAdapter.withLoadStateHeaderAndFooter(
            header = AddMembersLoadingStateAdapter(addMembersAdapter),
            footer = AddMembersLoadingStateAdapter(addMembersAdapter)
        )

        recyclerView.addItemDecoration(
            SpacingItemDecorator(
                recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_small_8)
            )
        )
    }

    // ---------------------- OBSERVE DATA -----------------------

    private fun observeMyTeamData() {
        // Progress is shown while the team loads and hidden on data or error. A DataState with
        // null data leaves myTeamId null, so no navigation result is set.
        viewModel.userTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.isVisible = true
                }
                is State.DataState -> {
                    viewBinding.progressBar.isVisible = false
                    myTeamId = state.data?.id
                    if (myTeamId != null) {
                        setNavigationResult()
                    }
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun observeFriendsData() {
        viewModel.friends.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            updateUi(it)
        }

        viewModel.addUserToTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.DataState -> {
                    // The adapter's selection changes only after the server call succeeds. On
                    // error the row stays as it was and a dialog explains why.
                    addMembersAdapter.setIsSelected(itemForSelectionPosition)
                    Log.d(TAG, "observeNotificationData: SUCCESS")
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeNotificationData: ${state.errorMessage}")
                }
                else -> Unit
            }
        }

        // Uses the same handling as addUserToTeam, so removing and adding update the row the same
        // way.
        viewModel.deleteUserFromTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.DataState -> {
                    addMembersAdapter.setIsSelected(itemForSelectionPosition)
                    Log.d(TAG, "observeNotificationData: SUCCESS")
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeNotificationData: ${state.errorMessage}")
                }
                else -> Unit
            }
        }
    }

    // ---------------------- UPDATE UI METHODS -----------------------

    private fun updateUi(friends: PagingData<UserUi>): Job =
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted holds submitData until the fragment is at least STARTED. This call
            // is launched again for each PagingData the friends flow emits.
            addMembersAdapter.submitData(friends)
        }

    private fun showErrorDialog(message: String) {
        Utils.showErrorDialog(requireContext(), message)
    }

    private fun subscribeToEvents() {
        // Collected only while STARTED, so navigation never runs while the fragment is stopped.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is AddMembersViewModel.Event.NavigateToUserProfile -> navigateToUserProfile(event.id)
                is AddMembersViewModel.Event.NavigateToPreviousScreen -> navigateBack()
            }
        }
    }

    private fun navigateToUserProfile(id: Int) {
        // The profile screen receives the friend's id under the "friend_id" key.
        navigator.navigateTo(
            screen = Screens.FRIEND_PROFILE_FROM_ADD_MEMBERS,
            args = bundleOf("friend_id" to id)
        )
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }

}
