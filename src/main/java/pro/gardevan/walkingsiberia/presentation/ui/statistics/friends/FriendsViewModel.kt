/*
 * Keeps the friends list filter and search text in saved state and mirrors them into two state
 * flows, whose combined pair drives a debounced, restartable query to the friends use case. Each
 * User is mapped to FriendsListType, and the paging stream is cached in viewModelScope so it
 * survives collector changes. Item clicks become navigation events on a buffered channel, and the
 * checked tab id is stored in the SavedStateHandle.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.friends

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.usecases.friends.GetStatisticsFriendsUseCase
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsListType
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class FriendsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getFriendsUseCase: GetStatisticsFriendsUseCase,
) : ViewModel() {

    /**
     * One-time events
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * Each event reaches only one collector; events sent while nobody collects wait in the buffer.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Flows
     */
    private val currentFilterQuery = MutableStateFlow(DEFAULT_FILTER)
    /**
     * Both flows start empty, so combine emits ("", "") at once and the first query runs after the
     * 300 ms debounce.
     */
    private val currentSearchQuery = MutableStateFlow(DEFAULT_SEARCH)

    /**
     * Any change to filter or search re-queries. flatMapLatest keeps every paging snapshot for the
     * latest pair, and debounce drops pairs replaced within 300 ms.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val friends: Flow<PagingData<FriendsListType>> = currentFilterQuery.combine(
        currentSearchQuery,
    ) { filter, search ->
        filter to search
    }.debounce(300) // wait for 300 ms of inactivity before executing a pipeline
        .flatMapLatest { (filter, search) ->
            getFriendsUseCase.invoke(filter, search)
                .map { friend -> friend.map<User, FriendsListType> { item -> item.toUi() } }
        }
        .cachedIn(viewModelScope)

    /**
     * Public event functions
     */
    fun setFriendsFilter(filter: String?) = viewModelScope.launch {
        // An empty string leaves the stored filter unchanged, so with "walk" saved,
        // setFriendsFilter("") reapplies "walk"; null is stored and then reads back as "".
        if (filter != "") {
            state[FILTER] = filter
        }
        currentFilterQuery.value = state.get<String>(FILTER) ?: ""
    }

    fun setFriendsSearch(search: String) = viewModelScope.launch {
        state[SEARCH] = search
        // The value is read back from saved state, so the flow always matches what survives
        // process death.
        currentSearchQuery.value = state.get<String>(SEARCH) ?: ""
    }

    fun onListItemClicked(id: Int) = viewModelScope.launch {
        // Sending can suspend when the buffer is full, which is why it runs inside launch.
        eventChannel.send(Event.NavigateToDetailScreen(id))
    }

    fun saveCurrentCheckedId(
        checkedId: Int
    ) = viewModelScope.launch {
        state[CHECKED_ID] = checkedId
    }

    /**
     * Returns -1 until a tab id has been saved.
     */
    fun getCurrentCheckedId(): Int = state.get<Int>(CHECKED_ID) ?: -1 // default tab

    /**
     * ViewModel's Events sealed class
     */
    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
    }

    companion object {
        private const val DEFAULT_FILTER = ""
        private const val DEFAULT_SEARCH = ""
        /**
         * Keys under which values are kept in the SavedStateHandle.
         */
        private const val FILTER = "filter"
        private const val SEARCH = "search"
        private const val CHECKED_ID = "checked_id"
    }
}
