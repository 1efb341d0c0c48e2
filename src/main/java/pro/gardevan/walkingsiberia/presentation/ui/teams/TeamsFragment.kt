/*
 * Shows a paged, searchable list for one competition whose items open a team or a user profile,
 * and lets the user join or leave the competition with their own team. Arguments from newInstance
 * fix the competition id, its start time and whether it is closed or individual. onViewCreated
 * wires the flows, listeners and adapter, and onStart applies the teams filter. Each load of the
 * user's team fills myTeamId, ownerId and the joined flag, then restarts the paging collector,
 * whose updateUi uses that state for the action button before submitting the list. Attach and
 * detach results reload the user's team, and navigation and error dialogs arrive as view-model
 * events.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentTeamsBinding
import pro.gardevan.walkingsiberia.extensions.getNavigationResult
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.laterThan
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionTeamUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamsViewType
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.TeamsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.TeamsItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.TeamsLoadingStateAdapter
import pro.gardevan.walkingsiberia.utils.KeyboardEventListener
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class TeamsFragment : Hilt_TeamsFragment(R.layout.fragment_teams)  {
    /**
     * Injected by Hilt; every navigation in this screen goes through it with a Screens value and
     * an argument bundle.
     */
    @Inject
    lateinit var navigator: AppNavigator
    private val viewBinding by viewBinding(FragmentTeamsBinding::bind)
    private val viewModel: TeamsViewModel by viewModels()

    /**
     * These four lazy reads need the arguments bundle that newInstance builds, with the same keys;
     * requireArguments throws if the fragment was created without it.
     */
    private val isClosedCompetition by lazy { requireArguments().getBoolean("is_closed") }
    private val competitionId by lazy { requireArguments().getInt("competition_id") }
    /**
     * Parsed with the pattern "dd.MM.yyyy HH:mm"; the !! throws on first access if "from_date" is
     * absent from the arguments.
     */
    private val fromDate by lazy {
        requireArguments().getString("from_date")!!.toDate("dd.MM.yyyy HH:mm")
    }
    private val isIndividual by lazy { requireArguments().getBoolean("is_individual") }

    /**
     * Filled from the userTeam result and passed to the detail screen as "has_team".
     */
    private var hasTeam: Boolean = false
    private var isJoinedCompetition: Boolean = false
    /**
     * Stays null when the user has no team, which turns attachTeam and detachTeam into no-ops.
     */
    private var myTeamId: Int? = null
    private var ownerId: Int? = null
    private lateinit var teamsAdapter: TeamsAdapter
    /**
     * Set from the userId flow, where null becomes 0; compared with ownerId in updateUi.
     */
    private var userId: Int = 0
    /**
     * Holds CHILDREN until the userCategory flow first emits.
     */
    private var userCategory: UserCategory = UserCategory.CHILDREN
    private var userName = ""
    /**
     * Holds the current teams collector so observePagingTeams can cancel it before starting
     * another.
     */
    private var pagingTeamsJob: Job? = null
    /**
     * Registered in onStart and removed in onStop. It reads only the refresh state for the spinner
     * and list, and shows the empty-list text only when refresh is done, append has reached the
     * end, and the adapter holds at most the description header (itemCount 1), with the keyboard
     * closed.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedState ->
        val state = combinedState.refresh
        if (view != null) {
            viewBinding.apply {
                rvTeams.isGone = state == LoadState.Loading
                progressBar.isVisible = state == LoadState.Loading
                tvEmptyTeamsList.isVisible =
                    state is LoadState.NotLoading &&
                        combinedState.append.endOfPaginationReached &&
                        teamsAdapter.itemCount < 2 &&
                        !requireActivity().isKeyboardOpen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    /**
     * Runs after onViewCreated, so teamsAdapter is already created by setUpAdapter.
     */
    override fun onStart() {
        super.onStart()
        teamsAdapter.addLoadStateListener(loadStateListener)
        // Reapplying the filter on every start makes the view model emit teams again.
        setTeamsFilter(isIndividual)
    }

    override fun onResume() {
        super.onResume()

        // While the keyboard is open, while the list has rows beyond the header, or while the
        // spinner shows, the empty-list text stays hidden, so it cannot sit over search results.
        viewLifecycleOwner.lifecycle.addObserver(
            KeyboardEventListener(requireActivity()) {
                viewBinding.tvEmptyTeamsList.isGone =
                    it || teamsAdapter.itemCount > 1 || viewBinding.progressBar.isVisible
            }
        )
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the concatenated adapter from the RecyclerView when the view goes away.
        viewBinding.rvTeams.adapter = null
    }

    private fun setTeamsFilter(isIndividual: Boolean) {
        viewModel.setTeamsFilter(isIndividual)
    }

    /**
     * The competition id is set before the user's team is requested, because the joined flag in
     * the userTeam result is computed against competitionId. setUpAdapter runs after the flow
     * observers are registered but before any list is submitted.
     */
    private fun setUpUi() {
        setCompetitionId()
        observeUserData()
        getUserTeam()
        getNavigationResult()
        setUpTextChangeListeners()
        setUpClicks()
        observeTeamsData()
        subscribeToEvents()
        setUpAdapter()
        setUpRecyclerView()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun setCompetitionId() {
        viewModel.setCompetitionId(competitionId)
    }

    private fun getUserTeam() {
        viewModel.getUserTeam()
    }

    private fun observeUserData() {
        // Maps the emitted category to the enum by comparing with each entry's category; any value
        // matching none of the first four becomes PERSON_WITH_DISABILITIES.
        viewModel.userCategory.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            userCategory = when(it) {
                UserCategory.CHILDREN.category -> {
                    UserCategory.CHILDREN
                }
                UserCategory.YOUNG.category -> {
                    UserCategory.YOUNG
                }
                UserCategory.ADULTS.category -> {
                    UserCategory.ADULTS
                }
                UserCategory.OLDER_GENERATION.category -> {
                    UserCategory.OLDER_GENERATION
                }
                else -> {
                    UserCategory.PERSON_WITH_DISABILITIES
                }
            }
        }

        viewModel.userName.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            userName = it ?: ""
        }

        viewModel.userId.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            userId = it ?: 0
        }
    }

    private fun getNavigationResult() {
        // Applies a joined flag that another screen returned under "is_joined", if there is one.
        getNavigationResult("is_joined")?.let { setIsJoinedTeam(it.getBoolean("is_joined")) }
    }

    private fun setUpTextChangeListeners() {
        viewBinding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit pushes the trimmed text, so spaces at either end don't change the search.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                Log.d(TAG, "setUpTextChangeListeners: $text")
                viewModel.setTeamsSearch(text)
            }

        })
    }

    private fun setUpClicks() {
        viewBinding.fabCreateTeam.setSafeOnClickListener {
            onButtonCreateTeamClicked()
        }

        viewBinding.btnActionWithTeam.setSafeOnClickListener {
            // The action is chosen by the label that updateUi set. A label matching neither string
            // does nothing.
            viewBinding.btnActionWithTeam.text.let { text ->
                when (text) {
                    getString(R.string.take_part_text) ->
                        attachTeam()
                    getString(R.string.leave_competition_text) ->
                        showLeaveCompetitionDialog()
                }
            }
        }
    }

    internal fun showLeaveCompetitionDialog() {
        // "No" cancels without a change, and only "Yes" starts detachTeam.
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(getString(R.string.leave_competition_question_text))
            .setNegativeButton(getString(R.string.no_text)) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(getString(R.string.yes_text)) { dialog, _ ->
                detachTeam()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Builds the request from this competition and the user's team id. The result arrives through
     * the detachTeam flow in observeTeamsData.
     */
    private fun detachTeam() {
        myTeamId?.let {
            val body = CompetitionTeamUi(competitionId, it)
            viewModel.detachTeam(body)
        }
    }

    internal fun attachTeam() {
        myTeamId?.let {
            val body = CompetitionTeamUi(competitionId, it)
            viewModel.attachTeam(body)
        }
    }

    private fun onButtonCreateTeamClicked() {
        viewModel.buttonCreateTeamClicked()
    }


    private fun setUpAdapter() {
        // Each click may carry a team id, a user id, or both. Each non-null id triggers its own
        // listItemClicked call.
        teamsAdapter = TeamsAdapter(isIndividual).apply {
            setOnClickListener(TeamsItemOnClickListener { teamId: Int?, userId: Int? ->

                teamId?.let {
                    onListItemClicked(teamId)
                }

                userId?.let {
                    onListItemClicked(userId = userId)
                }
            })
        }
    }

    private fun onListItemClicked(teamId: Int? = null, userId: Int? = null) {
        viewModel.listItemClicked(teamId, userId)
    }

    /**
     * this function setting up RecyclerView
     */
    private fun setUpRecyclerView() {
        viewBinding.rvTeams.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            // Both the header and footer loading adapters get teamsAdapter and show load progress
            // around the pages.
            adapter = teamsAdapter.withLoadStateHeaderAndFooter(
                header = TeamsLoadingStateAdapter(
                    teamsAdapter
                ),
                footer = TeamsLoadingStateAdapter(
                    teamsAdapter
                )
            )
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_small_8)
                )
            )
            // Bottom padding of space_maximum_72 with clipToPadding off lets the last rows scroll
            // past that space rather than being cut off at it.
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.space_maximum_72)
            )
            clipToPadding = false
        }
    }

    private fun observeTeamsData() {
        // On success, the joined flag is set and the user's team is reloaded, and that reload
        // restarts the list. The filter is also reapplied.
        viewModel.attachTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            viewBinding.apply {
                if (state is State.LoadingState) {
                    progressBar.isVisible = true
                } else if (state is State.DataState) {
                    progressBar.isVisible = false
                    setIsJoinedTeam(true)
                    getUserTeam()
                    setTeamsFilter(isIndividual)
                } else if (state is State.ErrorState) {
                    progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                }
            }
        }

        // Whether it succeeds or fails, this result starts the paging collector, so the list
        // appears even when the team could not be loaded. In the failure case, the team fields
        // keep their previous values.
        viewModel.userTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            viewBinding.apply {
                if (state is State.LoadingState) {
                    progressBar.isVisible = true
                } else if (state is State.DataState) {
                    progressBar.isVisible = false
                    myTeamId = state.data?.id
                    hasTeam = state.data != null
                    ownerId = state.data?.ownerId
                    // True only if one of the team's competitions has this competitionId; no team
                    // gives false.
                    isJoinedCompetition =
                        state.data?.competitionIDs?.any { it.id == competitionId } ?: false
                    observePagingTeams()

                } else if (state is State.ErrorState) {
                    progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                    observePagingTeams()
                }
            }
        }

        // On success, the user's team is reloaded, which recomputes isJoinedCompetition and
        // relabels the button when the list is collected again.
        viewModel.detachTeam.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            viewBinding.apply {
                if (state is State.LoadingState) {
                    progressBar.isVisible = true
                } else if (state is State.DataState) {
                    progressBar.isVisible = false
                    getUserTeam()
                    setTeamsFilter(isIndividual)
                } else if (state is State.ErrorState) {
                    progressBar.isVisible = false
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeTeamData: ${state.errorMessage}")
                }
            }
        }
    }

    /** Each load of the user's team restarts the one collector of teams, which shows the list again. */
    private fun observePagingTeams() {
        pagingTeamsJob?.cancel()
        pagingTeamsJob = viewModel.teams.observeWithLifecycle(this, Lifecycle.State.STARTED) { data ->
            updateUi(data)
        }
    }

    private suspend fun updateUi(data:PagingData<TeamsViewType>) {
        // Each new snapshot, such as a new search result, starts from the top.
        viewBinding.rvTeams.scrollToPosition(0)
        val teamsDescription = TeamsViewType.TeamsDescription
        // Since && binds tighter than ||, the button shows only when the competition is open and
        // fromDate.laterThan(now) is true, and either a PERSON_WITH_DISABILITIES user views an
        // individual competition, or the user owns the team in a team competition. For example,
        // with ownerId 5, userId 5 and isIndividual false, the button shows.
        viewBinding.btnActionWithTeam.isGone =
            (userCategory != UserCategory.PERSON_WITH_DISABILITIES || !isIndividual) &&
                    (ownerId == null || ownerId != userId || isIndividual) ||
                    isClosedCompetition || fromDate!!.laterThan(Date()).not()
        // This label is what the button click handler matches against.
        viewBinding.btnActionWithTeam.text =
            if (isJoinedCompetition) {
                getString(R.string.leave_competition_text)
            } else {
                getString(R.string.take_part_text)
            }
        // The description header is always item 0, so itemCount counts it too. An empty result
        // gives itemCount 1, which is why the checks elsewhere use "< 2" and "> 1".
        // submitData suspends while this PagingData is shown, so it runs in its own coroutine and a
        // later snapshot (a new search) replaces it.
        viewLifecycleOwner.lifecycleScope.launch {
            teamsAdapter.submitData(data.insertHeaderItem(item = teamsDescription))
        }
    }

    /**
     * Goes through the view model, which sends a ShowErrorDialog event back to subscribeToEvents.
     */
    private fun showErrorDialog(errorMessage: String) {
        viewModel.showErrorDialog(errorMessage)
    }

    private fun subscribeToEvents() {
        // Each event is handled once in this collector, and every navigation goes through
        // navigator.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {

                is TeamsViewModel.Event.NavigateToCreateTeamScreen -> navigateToCreateTeam()
                is TeamsViewModel.Event.NavigateToDetailScreen -> navigateToDetail(event.id)
                is TeamsViewModel.Event.NavigateToUserProfile -> navigateToUserProfile(event.id)
                is TeamsViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    private fun navigateToCreateTeam() {
        // is_edit false opens the create screen for a new team tied to this competition.
        val bundle = bundleOf(
            "is_edit" to false,
            "competition_id" to competitionId
        )
        navigator.navigateTo(
            screen = Screens.CREATE_TEAM,
            args = bundle
        )
    }

    private fun navigateToDetail(id: Int) {
        val bundle = bundleOf(
            "team_id" to id,
            "has_team" to hasTeam,
            "competition_id" to competitionId
        )
        navigator.navigateTo(
            screen = Screens.TEAMS_DETAIL,
            args = bundle
        )
    }

    private fun navigateToUserProfile(id: Int) {
        val bundle = bundleOf("friend_id" to id)
        navigator.navigateTo(
            screen = Screens.FRIEND_PROFILE_FROM_TEAMS,
            args = bundle
        )
    }

    /**
     * Stores the joined flag in the view model, whether it comes from a navigation result or a
     * successful attach.
     */
    private fun setIsJoinedTeam(isJoined: Boolean) {
        viewModel.setIsJoined(isJoined)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so a later start does not register the listener twice.
        teamsAdapter.removeLoadStateListener(loadStateListener)
    }

    companion object {
        const val TAG = "TeamsFragment"

        @JvmStatic
        fun newInstance(
            isJoined: Boolean,
            competitionId: Int,
            isClosed: Boolean,
            fromDate: String,
            isIndividual: Boolean = false
        ): TeamsFragment {
            val fragment = TeamsFragment()
            val args = Bundle()
            args.putBoolean("is_joined", isJoined)
            args.putInt("competition_id", competitionId)
            args.putBoolean("is_closed", isClosed)
            args.putString("from_date", fromDate)
            args.putBoolean("is_individual", isIndividual)
            fragment.arguments = args
            return fragment
        }
    }
}
