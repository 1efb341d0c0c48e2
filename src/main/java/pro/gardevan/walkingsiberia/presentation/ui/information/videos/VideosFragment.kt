/*
 * Shows a paged list of videos with pull-to-refresh, a progress bar and an empty-list hint, and
 * opens a detail screen when an item is tapped. onViewCreated sets up swipe refresh, the adapter
 * and its load-state listener, and the RecyclerView, then starts collecting the view model's
 * paging data and events while the fragment is at least STARTED. A tap goes to the view model,
 * which sends back a NavigateToDetailScreen event that the fragment turns into a navigator call.
 * The listener lambda is kept in a field so that onDestroyView can detach exactly that instance
 * and unhook the adapter from the old RecyclerView.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentVideosBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.presentation.entities.videos.VideoUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.VideosAdapter
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.VideosLoadingStateAdapter

@AndroidEntryPoint(Fragment::class)
class VideosFragment : Hilt_VideosFragment(R.layout.fragment_videos) {

    private val viewBinding: FragmentVideosBinding by viewBinding(FragmentVideosBinding::bind)

    private val viewModel: VideosViewModel by viewModels()

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var videosAdapter: VideosAdapter

    /**
     * Holds the same lambda instance that was added to the adapter so it can be removed later;
     * null before setUpAdapter runs and after onDestroyView.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): VideosFragment = VideosFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpSwipeRefresh()
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The injected adapter lives on the fragment, not the view, so both the RecyclerView link
        // and the listener are dropped here; the next onViewCreated adds a fresh listener.
        viewBinding.rvVideos.adapter = null
        loadStateListener?.let { videosAdapter.removeLoadStateListener(it) }
        loadStateListener = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpSwipeRefresh() {

        viewBinding.apply {
            swipeRefreshLayout.setColorSchemeResources(R.color.active_blue)
            swipeRefreshLayout.setOnRefreshListener {
                videosAdapter.refresh()
                // The swipe spinner is stopped at once, and the progress bar, driven by the
                // load-state listener, shows the reload instead.
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun setUpUi() {
        setUpAdapter()
        setUpRecyclerView()

        observeVideoData()
        subscribeToEvents()
    }

    private fun setUpAdapter() {
        // Taps are not handled here; navigation waits for the view model's event in
        // subscribeToEvents.
        videosAdapter.setOnClickListener(ListItemOnClickListener(::onListItemClicked))

        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            val loadStateRefresh = loadState.refresh
            loadState.apply {
                // This listener is removed when the view is destroyed; the binding is read only
                // while a view exists.
                if (view != null) {
                    viewBinding.apply {
                        // While refresh is Loading the list is hidden and the progress bar is
                        // shown; once it is NotLoading or Error the list returns.
                        rvVideos.isVisible = (refresh !is LoadState.Loading)
                        progressBar.isVisible = (refresh is LoadState.Loading)
                        // Empty-list hint only once loading finished with no items at all
                        tvEmptyVideosList.isVisible = (loadStateRefresh is LoadState.NotLoading &&
                                append.endOfPaginationReached && videosAdapter.itemCount < 1)
                    }
                }
            }
        }
        loadStateListener = listener
        videosAdapter.addLoadStateListener(listener)
    }

    private fun onListItemClicked(id: Int) {
        viewModel.listItemClicked(id)
    }

    private fun setUpRecyclerView() {
        viewBinding.rvVideos.apply {
            // The Paging header shows the prepend load state and the footer shows the append load
            // state.
            adapter = videosAdapter.withLoadStateHeaderAndFooter(
                header = VideosLoadingStateAdapter(videosAdapter),
                footer = VideosLoadingStateAdapter(videosAdapter)
            )
            // The same 16-spacing dimension is passed for both arguments.
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
        }
    }

    private fun observeVideoData() {
        // Collection runs only while the lifecycle is at least STARTED, so no new pages are pushed
        // to a stopped screen.
        viewModel.videos.observeWithLifecycle(this, Lifecycle.State.STARTED) { data ->
            updateUi(data)
        }
    }

    /**
     * Each emission launches a new submitData; the paging adapter replaces any previous
     * generation, and launchWhenStarted suspends the work while below STARTED.
     */
    private fun updateUi(data: PagingData<VideoUi>) = lifecycleScope.launchWhenStarted {
        videosAdapter.submitData(data)
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is VideosViewModel.Event.NavigateToDetailScreen -> navigateToDetail(event.id)
            }
        }
    }

    private fun navigateToDetail(id: Int) {
        // The detail screen receives the tapped id under the key "video_id".
        navigator.navigateTo(
            Screens.VIDEO_DETAIL,
            bundleOf("video_id" to id)
        )
    }
}
