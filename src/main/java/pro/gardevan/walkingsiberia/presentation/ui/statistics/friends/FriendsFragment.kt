/*
 * Shows a paged, searchable list of friends with a row of category filter chips as its header.
 * Search text and chip clicks go to FriendsViewModel. Each PagingData it emits is submitted to
 * FriendsAdapter with a FriendsFilter header inserted first. Clicks on other items go to the view
 * model, which answers with a navigation event that opens the friend's profile. A load-state
 * listener is added in onViewCreated and removed in onDestroyView; it switches between the list
 * and the progress bar.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.friends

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
import pro.gardevan.walkingsiberia.databinding.FragmentFriendsBinding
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
class FriendsFragment : Hilt_FriendsFragment(R.layout.fragment_friends) {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and onDestroyView.
     */
    private val viewBinding by viewBinding(FragmentFriendsBinding::bind)
    private val viewModel by viewModels<FriendsViewModel>()

    /**
     * The injected adapter lives as long as the fragment instance, longer than its views, so
     * onDestroyView detaches it from the RecyclerView.
     */
    @Inject lateinit var friendsAdapter: FriendsAdapter
    @Inject lateinit var navigator: AppNavigator

    /**
     * Kept in a field so the same lambda instance can be removed later; it is assigned in
     * setUpAdapter, which must run before onDestroyView reads it.
     */
    private lateinit var loadStateListener: (CombinedLoadStates) -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Each start sends the default empty-string category, which is a different value from the
        // null sent by the -1 click.
        setFriendsFilter()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the RecyclerView's reference to the ConcatAdapter that wraps the long-lived
        // friendsAdapter.
        viewBinding.rvFriends.adapter = null
        friendsAdapter.removeLoadStateListener(loadStateListener)
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        // Order matters: setUpAdapter assigns loadStateListener, and setUpRecyclerView wraps the
        // already configured adapter.
        setUpTextChangeListeners()
        setUpAdapter()
        setUpRecyclerView()
        observeFriendsData()
        subscribeToEvents()
    }

    private fun setFriendsFilter(category: String? = "") {
        viewModel.setFriendsFilter(category)
    }

    private fun setUpTextChangeListeners() {
        viewBinding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the trimmed text, so "  ann " searches for "ann".
                val query = s.toString().trim()
                Log.d("FriendsFragment", "setUpTextChangeListeners: $query")
                viewModel.setFriendsSearch(query)
            }
        })
    }

    private fun setUpAdapter() {

        // One listener receives plain ints: -1 and the chip ids change the filter, and any other
        // value counts as a list-item click.
        friendsAdapter.setOnClickListener(ListItemOnClickListener {
            when(it) {
                -1 -> {
                    // The id is saved first so that the header inserted by the next updateUi shows
                    // this chip as checked.
                    saveCurrentCheckedId(it)
                    setFriendsFilter(null)
                }
                R.id.chip_adults -> {
                    saveCurrentCheckedId(it)
                    // Chips send UserCategory's category value as a string.
                    setFriendsFilter(UserCategory.ADULTS.category.toString())
                }
                R.id.chip_children -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.CHILDREN.category.toString())
                }
                R.id.chip_older_generation -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.OLDER_GENERATION.category.toString())
                }
                R.id.chip_person_with_disabilities -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.PERSON_WITH_DISABILITIES.category.toString())
                }
                R.id.chip_young -> {
                    saveCurrentCheckedId(it)
                    setFriendsFilter(UserCategory.YOUNG.category.toString())
                }
                else -> { onListItemClicked(it) }
            }
        })

        // Shows the progress bar only while a refresh is loading; the view != null check skips
        // updates that arrive after the view is gone.
        loadStateListener = { loadState ->
            val isLoading = loadState.refresh == LoadState.Loading
            if (view != null) {
                viewBinding.rvFriends.isVisible = isLoading.not()
                viewBinding.progressBar.isVisible = isLoading
                // The count excludes the FriendsFilter header, so a header plus 20 friends reports
                // 20.
                friendsAdapter.setFriendsNumber(friendsAdapter.itemCount - 1)
            }
        }
        friendsAdapter.addLoadStateListener(loadStateListener)
    }

    private fun saveCurrentCheckedId(id: Int) {
        viewModel.saveCurrentCheckedId(id)
    }

    private fun onListItemClicked(id: Int) {
        viewModel.onListItemClicked(id)
    }

    private fun setUpRecyclerView() {
        // Change animations are switched off, so updated items redraw without a cross-fade.
        viewBinding.rvFriends.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0L
            // The RecyclerView gets a ConcatAdapter that puts loading-state rows around
            // friendsAdapter.
            adapter = friendsAdapter.withLoadStateHeaderAndFooter(
                header = FriendsLoadingStateAdapter(friendsAdapter),
                footer = FriendsLoadingStateAdapter(friendsAdapter)
            )
            addItemDecoration(SpacingItemDecorator(
                resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                resources.getDimensionPixelSize(R.dimen.spacing_small_8))
            )
        }
    }

    private fun observeFriendsData() {
       // Collects only while the fragment is at least STARTED.
       viewModel.friends.observeWithLifecycle(
           this,
           Lifecycle.State.STARTED
       ) { friendsFlow -> updateUi(friendsFlow) }
    }

    // The filter chips are inserted as the list header
    private fun updateUi(data: PagingData<FriendsListType>) = lifecycleScope.launchWhenStarted {
        // A fresh header carries the checked chip id from the view model, so the chip selection
        // survives every new PagingData.
        friendsAdapter.submitData(lifecycle, data.insertHeaderItem(
            item = FriendsFilter(1, getCurrentCheckedId())
        ))
        // Each submission returns to the top, so new search or filter results start at the first
        // item.
        viewBinding.rvFriends.scrollToPosition(0)
    }
    private fun getCurrentCheckedId(): Int = viewModel.getCurrentCheckedId()

    private fun subscribeToEvents() {
        // Only NavigateToDetailScreen is handled; other events are ignored.
        viewModel.eventsFlow.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { event ->
            if (event is FriendsViewModel.Event.NavigateToDetailScreen) navigateToDetail(event.id)
        }
    }

    private fun navigateToDetail(id: Int) {
        // The friend id is passed under the "friend_id" key.
        val argument = bundleOf("friend_id" to id)
        navigator.navigateTo(Screens.FRIEND_PROFILE_FROM_STATISTIC, argument)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = FriendsFragment()
    }
}
