/*
 * Shows a paged list of notifications, sends item clicks, hide and read actions to the view model,
 * and turns its navigation events into screen changes. When the view is created, setUpUi sets the
 * filter, wires the buttons and adapter callbacks, attaches the adapter to the recycler view, and
 * then starts the observers. The adapter's combined load states decide whether the list, progress
 * bar, empty text and clear-all button are shown. Paging data, read, hide and hide-all results and
 * events are collected only while the fragment is at least STARTED.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentNotificationsBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationType
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.notifications.NotificationsViewModel.Event
import pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters.NotificationsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters.NotificationsItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters.NotificationsItemOnReadListener
import pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters.NotificationsLoadingStateAdapter
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    companion object {

        private const val TAG = "NotificationsFragment"
    }

    /**
     * The binding is only usable while the view exists, which is why the load-state listener
     * checks view before touching it.
     */
    private val viewBinding by viewBinding(FragmentNotificationsBinding::bind)
    private val viewModel: NotificationsViewModel by viewModels()

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var notificationsAdapter: NotificationsAdapter

    /**
     * Holds the exact lambda passed to the adapter, so onDestroyView can remove that same
     * instance; a new lambda would not match and the old one would stay registered.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a detail screen that left the keyboard
        // open.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field lives as long as the fragment and is reused when the view is
        // recreated. Detaching it here and removing its listener means the next onViewCreated
        // registers one fresh listener instead of stacking a second one on the same adapter.
        viewBinding.rvNotifications.adapter = null
        loadStateListener?.let { notificationsAdapter.removeLoadStateListener(it) }
        loadStateListener = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun setUpUi() {
        setNotificationsFilter()
        setUpClicks()
        setUpAdapter()
        setUpRecyclerView()
        // Observers start last, after the adapter is attached to the recycler view, so the first
        // PagingData collected already has a list to fill.
        observeNotificationsData()
        subscribeToEvents()
    }

    private fun setNotificationsFilter() {
        viewModel.setNotificationsFilter("")
    }

    private fun setUpClicks() = with(viewBinding) {
        btnBack.setSafeOnClickListener { onButtonBackClicked() }
        btnClearAll.setSafeOnClickListener { onButtonClearAllClicked() }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun onButtonClearAllClicked() {
        viewModel.hideAllNotification()
    }

    private fun setUpAdapter() {
        // isHidden true means the row's hide control was used, so only its id is sent. Otherwise
        // the type picks the target by the id in extra. A null extra does nothing, REWARD opens
        // the competition screen, and any other type is ignored.
        notificationsAdapter.setOnClickListener(NotificationsItemOnClickListener { it, isHidden ->
            if (isHidden) hideNotification(it.id) else {
                when (it.type) {
                    NotificationType.ROUTE -> it.extra?.let { obj -> onListRouteItemClicked(obj.id) }
                    NotificationType.COMPETITION -> it.extra?.let { obj ->
                        onListCompetitionItemClicked(
                            obj.id
                        )
                    }
                    NotificationType.ARTICLE -> it.extra?.let { obj ->
                        onListArticleItemClicked(
                            obj.id
                        )
                    }
                    NotificationType.VIDEO -> it.extra?.let { obj -> onListVideoItemClicked(obj.id) }
                    NotificationType.FRIEND -> it.extra?.let { obj -> onListFriendItemClicked(obj.id) }
                    NotificationType.REWARD -> it.extra?.let { obj ->
                        onListCompetitionItemClicked(
                            obj.id
                        )
                    }
                    else -> {}
                }
            }
        })

        // Only the id is used; the second callback argument is ignored.
        notificationsAdapter.setOnReadListener(NotificationsItemOnReadListener { id, _ ->
            lifecycleScope.launchWhenStarted {
                // The read is deferred by two seconds. launchWhenStarted pauses this block while
                // the fragment is below STARTED, so the delay and the mark both wait until it is
                // started again. The list may have been reloaded by then, so the item is found again
                // by its id.
                delay(2_000)
                readNotification(id)
            }
        })

        // Example: refresh NotLoading, append at end of pagination and zero items shows the empty
        // text and hides clear-all. The same state with 3 items hides the empty text and shows
        // clear-all. While refresh is Loading, the list is hidden and the progress bar is shown.
        // itemCount belongs to the inner adapter, so header and footer rows are not counted.
        val listener: (CombinedLoadStates) -> Unit = listener@{ state ->
            // The listener may fire after the view has been destroyed
            if (view == null) return@listener
            state.apply {
                // Loading is a single object, so the equality test is true exactly when refresh is
                // loading, whatever its error or end flags.
                viewBinding.rvNotifications.isVisible = refresh != LoadState.Loading
                viewBinding.progressBar.isVisible = refresh == LoadState.Loading

                // Empty notifications list
                viewBinding.tvEmptyNotificationsList.isVisible =
                    this.refresh is LoadState.NotLoading &&
                            this.append.endOfPaginationReached &&
                            notificationsAdapter.itemCount < 1

                viewBinding.btnClearAll.isVisible =
                    this.refresh is LoadState.NotLoading && notificationsAdapter.itemCount > 0
            }
        }
        loadStateListener = listener
        // Added once per view creation and removed in onDestroyView, which keeps one listener per
        // live view.
        notificationsAdapter.addLoadStateListener(listener)
    }

    /**
     *  This method will be called when a Route item is clicked
     */
    private fun onListRouteItemClicked(routeId: Int) {
        // The fragment does not navigate here; the screen changes only when the view model emits
        // the matching event to subscribeToEvents.
        viewModel.listRouteItemClicked(routeId)
    }

    /**
     *  This method will be called when a Competition item is clicked
     */
    private fun onListCompetitionItemClicked(competitionId: Int) {
        viewModel.listCompetitionItemClicked(competitionId)
    }

    /**
     *  This method will be called when a Article item is clicked
     */
    private fun onListArticleItemClicked(articleId: Int) {
        viewModel.listArticleItemClicked(articleId)
    }

    /**
     *  This method will be called when a Video item is clicked
     */
    private fun onListVideoItemClicked(videoId: Int) {
        viewModel.listVideoItemClicked(videoId)
    }

    /**
     *  This method will be called when a Friend item is clicked
     */
    private fun onListFriendItemClicked(friendId: Int) {
        viewModel.listFriendItemClicked(friendId)
    }

    /**
     *  This method will be called when a on Hide Button in notification item clicked
     */
    private fun hideNotification(id: Int) {
        // Nothing is removed from the adapter here. The list changes after a successful result
        // arrives through the hideNotification observer.
        viewModel.hideNotification(id)
    }

    /**
     *  This method will be called when a on Notification Item Viewed
     */
    internal fun readNotification(notificationId: Int) {
        //Mark current notification as Viewed, where the list still holds it
        notificationsAdapter.snapshot().indexOfFirst { it?.id == notificationId }
            .takeIf { it >= 0 }?.let { notificationsAdapter.setIsViewed(it) }

        // Set notification as read
        viewModel.readNotification(notificationId)
    }

    private fun setUpRecyclerView() {
        viewBinding.rvNotifications.apply {
            // The header adapter shows the prepend load state and the footer shows append. The
            // same notificationsAdapter is passed to both.
            adapter = notificationsAdapter.withLoadStateHeaderAndFooter(
                NotificationsLoadingStateAdapter(notificationsAdapter),
                NotificationsLoadingStateAdapter(notificationsAdapter),
            )
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                )
            )
            // The bottom padding is twice space_maximum_72 (2 × that dimension). With
            // clipToPadding off, rows still draw into the padding while scrolling, and the last
            // row can be scrolled clear of it.
            setPadding(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.space_maximum_72) * 2
            )
            this.clipToPadding = false
        }
    }

    private fun observeNotificationsData() {
        viewModel.notifications.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            // submitData suspends until the next PagingData arrives or the collection is
            // cancelled, so each new emission replaces the previous one.
            updateUi(it)
        }

        // Read results change nothing in the list, because the row was already marked as viewed in
        // readNotification. Success is only logged, and an error also hides the progress bar.
        viewModel.readNotification.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                }
                is State.DataState -> {
                    Log.d(TAG, "observeNotificationData: SUCCESS")
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.isVisible = false
                    Log.d(TAG, "observeNotificationData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

        // Success sets the filter again, the same call made at start-up. Loading and errors leave
        // the list as it is.
        viewModel.hideNotification.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                }
                is State.DataState -> {
                    setNotificationsFilter()
                }
                is State.ErrorState -> {
                    Log.d(TAG, "observeNotificationData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }

        // The progress bar is also driven by the load-state listener, so whichever writes last
        // decides its visibility. After a successful hide-all, the filter call can start a refresh
        // that shows the bar again.
        viewModel.hideAllNotification.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> viewBinding.progressBar.visibility = View.VISIBLE
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    setNotificationsFilter()
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    Log.d(TAG, "observeNotificationData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private suspend fun updateUi(it: PagingData<NotificationUi>) {
        notificationsAdapter.submitData(it)
    }

    private fun subscribeToEvents() {
        // Events other than the six listed are ignored. Each detail event carries the id that the
        // click handler sent to the view model.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is Event.NavigateToPreviousScreen -> navigateBack()
                is Event.NavigateToRouteDetailScreen -> navigateToRouteDetailScreen(event.routeId)
                is Event.NavigateToCompetitionDetailScreen -> navigateToCompetitionDetailScreen(
                    event.competitionId
                )
                is Event.NavigateToArticleDetailScreen -> navigateToArticleDetailScreen(event.articleId)
                is Event.NavigateToVideoDetailScreen -> navigateToVideoDetailScreen(event.videoId)
                is Event.NavigateToFriendScreen -> navigateToFriendScreen(event.friendId)
                else -> {}
            }
        }
    }

    private fun navigateToRouteDetailScreen(routeId: Int) {
        // Each navigate method builds a one-entry bundle with the id under a screen-specific key
        // and passes it with the matching Screens entry.
        val bundle = bundleOf("route_id" to routeId)
        navigator.navigateTo(Screens.NOTIFICATION_ROUTE, bundle)
    }

    private fun navigateToCompetitionDetailScreen(competitionId: Int) {
        val bundle = bundleOf("competition_id" to competitionId)
        navigator.navigateTo(Screens.NOTIFICATION_COMPETITION, bundle)
    }

    private fun navigateToArticleDetailScreen(articleId: Int) {
        val bundle = bundleOf("article_id" to articleId)
        navigator.navigateTo(Screens.NOTIFICATION_ARTICLE, bundle)
    }

    private fun navigateToVideoDetailScreen(videoId: Int) {
        val bundle = bundleOf("video_id" to videoId)
        navigator.navigateTo(Screens.NOTIFICATION_VIDEO, bundle)
    }

    private fun navigateToFriendScreen(friendId: Int) {
        val bundle = bundleOf("friend_id" to friendId)
        navigator.navigateTo(Screens.NOTIFICATION_FRIEND, bundle)
    }

    private fun navigateBack() {
        // Used for the back button after the view model answers buttonBackClicked with
        // NavigateToPreviousScreen.
        navigator.navigateUp()
    }
}
