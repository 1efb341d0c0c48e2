/*
 * Backs a screen for adding and removing team members: it exposes a paged friend list that can be
 * filtered and searched, the user's team, and the outcome of add and delete calls as state flows,
 * plus one-shot navigation events. Each action launches a coroutine in viewModelScope that sets
 * LoadingState first and then maps each Result emitted by a use case into DataState or ErrorState.
 * The search text and the selected-friends list are also kept in SavedStateHandle under the keys
 * in the companion object.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.friends.GetTeamFriendsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.AddUserToTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.DeleteUserFromTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUserUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class AddMembersViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getTeamFriendsUseCase: GetTeamFriendsUseCase,
    private val getUserTeamUseCase: GetUserTeamUseCase,
    private val addUserToTeamUseCase: AddUserToTeamUseCase,
    private val deleteUserFromTeamUseCase: DeleteUserFromTeamUseCase,
    readIntValueUseCase: ReadIntValueUseCase
) : ViewModel() {

    /**
     * A buffered channel gives each navigation event to a single collector. Events sent while
     * nothing collects wait in the buffer, and send suspends once the buffer is full.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * These backing flows, and the two below, are internal rather than private, so code in the
     * same module can set them directly. The public getters expose them read-only.
     */
    internal val _addUserToTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val addUserToTeam: StateFlow<State<SuccessUi>>
        get() = _addUserToTeam.asStateFlow()

    internal val _deleteUserFromTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val deleteUserFromTeam: StateFlow<State<SuccessUi>>
        get() = _deleteUserFromTeam.asStateFlow()

    internal val _userTeam = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val userTeam: StateFlow<State<TeamUi>>
        get() = _userTeam.asStateFlow()

    private val competitionId = MutableStateFlow(0)

    /**
     * Only the latest filter is kept, and the oldest value is dropped on overflow. This means
     * tryEmit always succeeds and combine always sees the most recent filter.
     */
    private val currentFilterQuery = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The search starts empty, so the first load after a filter is set uses an empty query.
     */
    private val currentSearchQuery = MutableStateFlow(DEFAULT_SEARCH)

    /**
     * Emits nothing until setFriendsFilter is first called, because the filter flow has no initial
     * value and combine waits for both inputs. Each filter or search change replaces the paging
     * stream from the use case and reads competitionId at that moment, so a competitionId
     * change alone does not reload. Debounce waits 300 ms so fast typing yields one result, and
     * cachedIn keeps loaded pages for new collectors within viewModelScope.
     */
    val friends: Flow<PagingData<UserUi>> = currentFilterQuery
        .combine(currentSearchQuery) { filter, query -> filter to query }
        .debounce(300)
        .flatMapLatest { (filter, query) ->
            getTeamFriendsUseCase(
                competitionId.value,
                filter,
                query
            ).map { pagingData ->
                pagingData.map { it.toUi() }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * One-shot navigation requests sent through eventChannel. NavigateToUserProfile carries the id
     * given to listItemClicked.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class NavigateToUserProfile(val id: Int) : Event()
    }

    /**
     * The isDisabled flag becomes the filter argument passed to getTeamFriendsUseCase on the next
     * reload.
     */
    fun setFriendsFilter(isDisabled: Boolean): Job = viewModelScope.launch {
        currentFilterQuery.tryEmit(isDisabled)
    }

    /**
     * The text is written to SavedStateHandle and then read back, so currentSearchQuery always
     * matches the saved value. A null read falls back to the empty default.
     */
    fun setFriendsSearch(search: String): Job = viewModelScope.launch {
        state[SEARCH] = search
        currentSearchQuery.value = state[SEARCH] ?: DEFAULT_SEARCH
    }

    /**
     * Every Result from the use case is collected, so the team state can change more than once per
     * call. A Success with null data yields a DataState holding null, and a Failure whose
     * throwable has no message yields an empty error text.
     */
    fun getMyTeam(): Job = viewModelScope.launch {
        _userTeam.value = State.LoadingState
        getUserTeamUseCase.invoke().collect { result ->
            _userTeam.value = when (result) {
                is Result.Success -> State.DataState(result.data?.toUi())
                is Result.Error -> State.ErrorState(result.errorMessage!!)
                is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
            }
        }
    }

    /**
     * Success builds its state from a bare toUi() call, not from any data in the result. Repeated
     * calls each launch their own collection, and these share the same state flow.
     */
    fun addUserToTeam(teamUserUi: TeamUserUi): Job = viewModelScope.launch {
        _addUserToTeam.value = State.LoadingState
        addUserToTeamUseCase.invoke(
            teamUserParam = teamUserUi.toDomain()
        ).collect { result ->
            _addUserToTeam.value = when (result) {
                is Result.Success -> State.DataState(toUi())
                is Result.Error -> State.ErrorState(result.errorMessage!!)
                is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())

            }
        }
    }

    /**
     * This mirrors addUserToTeam but writes to _deleteUserFromTeam. Because the two states are
     * separate, loading or errors from one call do not overwrite the other.
     */
    fun deleteUserFromTeam(teamUserUi: TeamUserUi): Job = viewModelScope.launch {
        _deleteUserFromTeam.value = State.LoadingState
        deleteUserFromTeamUseCase.invoke(
            teamUserParam = teamUserUi.toDomain()
        ).collect { result ->
            _deleteUserFromTeam.value = when (result) {
                is Result.Success -> State.DataState(toUi())
                is Result.Error -> State.ErrorState(result.errorMessage!!)
                is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
            }
        }
    }

    /**
     * The list is stored under USERS. getSelectedFriendsList reads it back and returns an empty
     * list when nothing was stored.
     */
    fun setSelectedFriendsList(friends: List<UserUi>): Job = viewModelScope.launch {
        state[USERS] = friends
    }

    fun getSelectedFriendsList(): List<UserUi> {
        return state.get<List<UserUi>>(USERS).orEmpty()
    }

    /**
     * This holds 0 until the stored value arrives. The upstream read stays active for 5 seconds
     * after the last collector leaves, so a short gap, such as a configuration change, does not
     * restart it.
     */
    val userCategory: StateFlow<Int> = readIntValueUseCase.invoke("user_category").stateIn(
        scope = viewModelScope,
        initialValue = 0,
        started = SharingStarted.WhileSubscribed(5000)
    )

    /**
     * Launching the coroutine keeps the click handlers non-suspending while send waits on the
     * channel if needed.
     */
    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun listItemClicked(id: Int): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToUserProfile(id))
    }

    /**
     * SEARCH and USERS are the SavedStateHandle keys, and DEFAULT_SEARCH is the empty query used
     * when no search is saved.
     */
    companion object {
        private const val SEARCH = "search"
        private const val USERS = "users"
        private const val DEFAULT_SEARCH = ""
    }
}
