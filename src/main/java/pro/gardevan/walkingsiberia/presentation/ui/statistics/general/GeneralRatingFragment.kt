/*
 * Shows a paged rating list of users with a search box and a header row of category chips,
 * connecting a view model, an injected paging adapter and a navigator. Search text and chip
 * choices go to the view model. Its users stream is handed to the adapter with a filter header
 * added on top. Its event stream drives navigation to a profile screen. The adapter's click
 * callback carries either a chip id, which changes and saves the filter, or any other id, which
 * the view model turns into a navigation event. Setup runs in onViewCreated, the filter is reset
 * in onStart, and onDestroyView undoes the adapter wiring.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.general

import androidx.fragment.app.Fragment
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
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentGeneralRatingBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsFilter
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsListType
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters.FriendsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters.FriendsLoadingStateAdapter

@AndroidEntryPoint(Fragment::class)
class GeneralRatingFragment :
    Hilt_GeneralRatingFragment(R.layout.fragment_general_rating) {
    private val viewBinding by viewBinding(FragmentGeneralRatingBinding::bind)
    private val viewModel by viewModels<GeneralRatingViewModel>()

    /**
     * Injected as a fragment field, so the same adapter instance outlives each view that shows it.
     */
    @Inject
    lateinit var friendsAdapter: FriendsAdapter

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Starts as a no-op so that onDestroyView can always remove it, even if setUpAdapter never
     * replaced it.
     */
    private var loadStateListener: (CombinedLoadStates) -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(): GeneralRatingFragment {
            return GeneralRatingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Passes the default filter on every start rather than the saved chip id.
        setFriendsFilter()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the RecyclerView from the field-held adapter, so the adapter keeps no link to a
        // destroyed view.
        viewBinding.rvUsers.adapter = null
        // Needed because setUpAdapter adds a fresh listener each time a view is created; without
        // this, listeners would pile up across view recreations.
        friendsAdapter.removeLoadStateListener(loadStateListener)
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    /**
     * The order matters: the adapter must get its click and load-state listeners before it is
     * attached to the list and before data is submitted.
     */
    private fun setUpUi() {
        setUpTextChangeListeners()
        setUpAdapter()
        setUpRecyclerView()
        observeUsersData()
        subscribeToEvents()
    }

    private fun setFriendsFilter(
        filter: String? = "",
    ) = viewModel.setUsersFilter(filter)

    private fun setUpTextChangeListeners() = viewBinding.etSearchText.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(text: Editable?) {
                // Trimming means surrounding spaces alone never change the search.
                val searchText = text.toString().trim()
                Log.d("FriendsFragment", "setUpTextChangeListeners: $searchText")
                viewModel.setUsersSearch(searchText)
            }
        }
    )

    private fun setUpAdapter() {
        // The same callback serves both the chip header and the user rows; ids that match no
        // branch are treated as user-row clicks.
        friendsAdapter.setOnClickListener(ListItemOnClickListener {
            when (it) {
                // No category chip checked: clear the category filter
                -1 -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(null)
                }
                R.id.chip_adults -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.ADULTS.category.toString())
                }
                R.id.chip_children -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.CHILDREN.category.toString())
                }
                R.id.chip_older_generation -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(
                        UserCategory.OLDER_GENERATION.category.toString()
                    )
                }
                R.id.chip_person_with_disabilities -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(
                        UserCategory.PERSON_WITH_DISABILITIES.category.toString()
                    )
                }
                R.id.chip_young -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.YOUNG.category.toString())
                }
                else -> onListItemClicked(it)
            }
        })

        loadStateListener = { loadState ->
            view?.run {
                viewBinding.rvUsers.isVisible = loadState.refresh != LoadState.Loading
                viewBinding.progressBar.isVisible = loadState.refresh == LoadState.Loading
                // Subtracts the filter header that updateUi inserts, so 20 loaded users plus the
                // header, an itemCount of 21, is reported as 20.
                friendsAdapter.setFriendsNumber(friendsAdapter.itemCount - 1)
            }
        }
        friendsAdapter.addLoadStateListener(loadStateListener)
    }

    private fun saveCurrentCheckedId(id: Int) {
        viewModel.saveCurrentCheckedId(id)
    }

    private fun onListItemClicked(id: Int) = viewModel.onListItemClicked(id)

    private fun setUpRecyclerView() {
        viewBinding.rvUsers.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            // Wraps the adapter so load-state rows appear above and below the users; each of these
            // rows is given the users adapter.
            this.adapter = friendsAdapter.withLoadStateHeaderAndFooter(
                header = FriendsLoadingStateAdapter(friendsAdapter),
                footer = FriendsLoadingStateAdapter(friendsAdapter)
            )
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_small_8)
                )
            )
        }
    }

    private fun observeUsersData() {
        val users = viewModel.users
        // Collects only while the fragment is at least STARTED, so no pages are submitted while it
        // is stopped.
        users.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            updateUi(it)
        }
    }

    /**
     * Each new page stream gets a fresh header built from the saved chip id, so the chip row shows
     * the stored selection after the list reloads.
     */
    private fun updateUi(data: PagingData<FriendsListType>) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        friendsAdapter.submitData(
            viewLifecycleOwner.lifecycle,
            data.insertHeaderItem(item = FriendsFilter(1, getCurrentCheckedId()))
        )
        // Runs right after the non-suspending submitData call, so the list returns to the top
        // whenever a new stream arrives.
        viewBinding.rvUsers.scrollToPosition(0)
    }

    private fun getCurrentCheckedId() = viewModel.getCurrentCheckedId()

    private fun subscribeToEvents() {
        val eventsFlow = viewModel.eventsFlow
        // Each NavigateToDetailScreen event leads to one navigation call with the event's id.
        eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is GeneralRatingViewModel.Event.NavigateToDetailScreen -> navigateToDetail(
                    event.id
                )
            }
        }
    }

    private fun navigateToDetail(id: Int) {
        // The id goes under the key "friend_id" for the profile screen to read.
        val bundle = bundleOf("friend_id" to id)
        navigator.navigateTo(Screens.FRIEND_PROFILE_FROM_STATISTIC, bundle)
    }
}
