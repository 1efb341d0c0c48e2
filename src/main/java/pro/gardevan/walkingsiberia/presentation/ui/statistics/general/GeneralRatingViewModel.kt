/*
 * Supplies a paged list of users that can be filtered and searched, shown as list items. The
 * filter and search text are saved in the SavedStateHandle and copied into two state flows. A
 * change to either flow, after a 300 ms pause, starts a new paged query that replaces the previous
 * one, and the results are cached in the view model's scope. Item clicks become navigation events,
 * and the checked id is kept in saved state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.general

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUsersUseCase
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsListType
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class GeneralRatingViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getUsersUseCase: GetUsersUseCase,
) : ViewModel() {

    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
    }

    /**
     * With a buffered channel, sends do not wait for a collector, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Both flows always hold a value, so combine emits at start and the first query runs without
     * any setter being called.
     */
    private val currentFilterQuery = MutableStateFlow(DEFAULT_FILTER)
    private val currentSearchQuery = MutableStateFlow(DEFAULT_SEARCH)

    // Reloads the paged user list whenever the filter or search query changes
    val users: Flow<PagingData<FriendsListType>> = combine(
        currentFilterQuery,
        currentSearchQuery,
    ) { filter, search ->
        getUsersUseCase
            .invoke(
                filter = filter,
                search = search,
            )
            .map { usersPagingData ->
                usersPagingData.map<User, FriendsListType> { userModel -> userModel.toUi() }
            }
    }
        .debounce(300)
        .flatMapLatest { it }
        .cachedIn(viewModelScope)

    /**
     * Passing the default leaves the saved filter unchanged, so the earlier saved filter is
     * applied again. Passing null clears it, which falls back to the default.
     */
    fun setUsersFilter(filter: String?) = viewModelScope.launch {
        if (filter != DEFAULT_FILTER) state[FILTER] = filter
        currentFilterQuery.value = state[FILTER] ?: DEFAULT_FILTER
    }

    /**
     * Unlike the filter, the search text is always written, including the default.
     */
    fun setUsersSearch(search: String) = viewModelScope.launch {
        state[SEARCH] = search
        currentSearchQuery.value = state[SEARCH] ?: DEFAULT_SEARCH
    }

    fun onListItemClicked(id: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(id))
    }

    fun saveCurrentCheckedId(checkedId: Int) = viewModelScope.launch {
        state[CHECKED_ID] = checkedId
    }

    /**
     * Returns -1 when no id has been saved yet.
     */
    fun getCurrentCheckedId() = state.get<Int>(CHECKED_ID) ?: -1

    companion object {
        private const val CHECKED_ID = "checked_id"
        private const val DEFAULT_FILTER = ""
        private const val DEFAULT_SEARCH = ""
        private const val FILTER = "filter"
        private const val SEARCH = "search"
    }
}
