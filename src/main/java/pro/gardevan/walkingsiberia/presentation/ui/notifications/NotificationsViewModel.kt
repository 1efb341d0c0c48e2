/*
 * Exposes a paged, filterable list of notifications plus read, hide and hide-all actions to a
 * notifications screen, and turns list clicks into one-time navigation events. A filter string is
 * stored in the SavedStateHandle and pushed into a replaying shared flow. That flow drives the
 * paging stream. Each action runs its use case flow in viewModelScope and mirrors every result
 * into its own StateFlow. Navigation requests go through a buffered channel, so each event is
 * delivered once to whichever collector reads it.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.notifications.GetNotificationsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.notifications.HideAllNotificationsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.notifications.HideNotificationUseCase
import pro.gardevan.walkingsiberia.domain.usecases.notifications.ReadNotificationUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

/**
 * The SavedStateHandle holds the last chosen filter, so a recreated instance can emit it again
 * when the screen calls setNotificationsFilter with the default.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val hideNotificationUseCase: HideNotificationUseCase,
    private val hideAllNotificationsUseCase: HideAllNotificationsUseCase
) :
    ViewModel() {

    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. receiveAsFlow hands
     * each event to a single collector, so a click is not replayed after the screen resubscribes.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class NavigateToRouteDetailScreen(val routeId: Int) : Event()
        data class NavigateToCompetitionDetailScreen(val competitionId: Int) : Event()
        data class NavigateToArticleDetailScreen(val articleId: Int) : Event()
        data class NavigateToVideoDetailScreen(val videoId: Int) : Event()
        data class NavigateToFriendScreen(val friendId: Int) : Event()
    }

    /**
     * The three action states start at DefaultState, which lets the screen tell an idle state
     * apart from a finished action.
     */
    private val _readNotification = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val readNotification: StateFlow<State<SuccessUi>> get() = _readNotification.asStateFlow()

    private val _hideNotification = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val hideNotification: StateFlow<State<SuccessUi>> get() = _hideNotification.asStateFlow()

    private val _hideAllNotification = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val hideAllNotification: StateFlow<State<SuccessUi>> get() = _hideAllNotification.asStateFlow()

    /**
     * The flow replays one value and has no extra buffer, and DROP_OLDEST means tryEmit never
     * fails. A late collector of notifications gets the newest query, but nothing is loaded until
     * setNotificationsFilter has run once.
     */
    private val currentQuery = MutableSharedFlow<String>(1, 0, BufferOverflow.DROP_OLDEST)

    fun setNotificationsFilter(filter: String?) = viewModelScope.launch {
        // An empty filter keeps the one already saved in the state handle
        if (filter != DEFAULT_FILTER) {
            // A null filter also differs from DEFAULT_FILTER, so it is stored too. The read below
            // then falls back to DEFAULT_FILTER.
            state.set(FILTER, filter)
        }
        // For example, a call with "news" stores and emits "news". A later call with
        // DEFAULT_FILTER re-emits "news", and flatMapLatest cancels the previous paging stream in
        // favour of the new one.
        currentQuery.tryEmit(
            state[FILTER] ?: DEFAULT_FILTER
        )
    }

    // Each query is switched to the paging stream of its notifications
    val notifications: Flow<PagingData<NotificationUi>> = currentQuery
        .flatMapLatest { query ->
            getNotificationsUseCase(query).map { pagingData ->
                pagingData.map { notification ->
                    notification.toUi()
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Sets LoadingState first, then overwrites the state with each result the use case emits.
     * Overlapping calls share this one StateFlow, so whichever result arrives last is what the
     * screen sees.
     */
    fun readNotification(notificationId: Int) = viewModelScope.launch {
        _readNotification.update { State.LoadingState }
        readNotificationUseCase(notificationId).collect { result ->
            _readNotification.update {
                when (result) {
                    is Result.Success -> {
                        // Success carries no payload here; the state holds whatever SuccessUi
                        // toUi() builds.
                        State.DataState(toUi())
                    }
                    is Result.Error -> {
                        // Error and Failure both end in ErrorState. They differ only in where the
                        // message text is taken from.
                        State.ErrorState(result.errorMessage!!)
                    }
                    is Result.Failure -> {
                        // A missing throwable or message yields an empty error message.
                        State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Same flow as readNotification, but the state goes to hideNotification. The paging list is
     * not refreshed from here.
     */
    fun hideNotification(notificationId: Int) = viewModelScope.launch {
        _hideNotification.update { State.LoadingState }
        hideNotificationUseCase(notificationId).collect { result ->
            _hideNotification.update {
                when (result) {
                    is Result.Success -> {
                        State.DataState(toUi())
                    }
                    is Result.Error -> {
                        State.ErrorState(result.errorMessage!!)
                    }
                    is Result.Failure -> {
                        State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Takes no id and reports through its own StateFlow, so a hide-all can run while a single hide
     * is still in progress.
     */
    fun hideAllNotification() = viewModelScope.launch {
        _hideAllNotification.update { State.LoadingState }
        hideAllNotificationsUseCase().collect { result ->
            _hideAllNotification.update {
                when (result) {
                    is Result.Success -> {
                        State.DataState(toUi())
                    }
                    is Result.Error -> {
                        State.ErrorState(result.errorMessage!!)
                    }
                    is Result.Failure -> {
                        State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Each click handler launches a coroutine so that send can suspend when the buffer is full,
     * rather than blocking the caller.
     */
    fun buttonBackClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun listRouteItemClicked(routeId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToRouteDetailScreen(routeId))
    }

    fun listCompetitionItemClicked(competitionId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToCompetitionDetailScreen(competitionId))
    }

    fun listArticleItemClicked(articleId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToArticleDetailScreen(articleId))
    }

    fun listVideoItemClicked(videoId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToVideoDetailScreen(videoId))
    }

    fun listFriendItemClicked(friendId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToFriendScreen(friendId))
    }

    companion object {
        /**
         * When passed to setNotificationsFilter, this value means "keep the saved filter". When
         * nothing is saved, it is also the query that gets sent.
         */
        private const val DEFAULT_FILTER = ""
        /**
         * The key under which the filter is stored in the SavedStateHandle.
         */
        private const val FILTER = "filter"
    }
}
