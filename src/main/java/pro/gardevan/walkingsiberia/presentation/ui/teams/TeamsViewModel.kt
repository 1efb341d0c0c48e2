/*
 * Drives a teams screen by paging the teams of a competition, narrowed by a search string and a
 * boolean flag. It also runs attach, detach and team lookups, and publishes their progress as
 * State flows. One-off navigation and error events go out through a buffered channel. Search and
 * filter changes re-run the paged query through combine, which reads competitionId only at that
 * moment, so setCompetitionId must come first. Teams emit nothing until setTeamsFilter has run at
 * least once, because the filter flow starts empty.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.usecases.competitions.AttachTeamToCompetitionUseCase
import pro.gardevan.walkingsiberia.domain.usecases.competitions.DetachTeamFromCompetitionUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadStringValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetMyTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionTeamUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamsViewType
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class TeamsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getTeamsUseCase: GetTeamsUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getUserTeamUseCase: GetUserTeamUseCase,
    private val attachTeamToCompetitionUseCase: AttachTeamToCompetitionUseCase,
    private val detachTeamFromCompetitionUseCase: DetachTeamFromCompetitionUseCase,
    readIntValueUseCase: ReadIntValueUseCase,
    readStringValueUseCase: ReadStringValueUseCase
) : ViewModel() {
    /**
     * Events sent while nothing collects wait in the buffer. receiveAsFlow hands each event to
     * exactly one collector, so a second collector would split the events rather than also receive
     * them.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * One-time actions for the screen. They are kept out of the State flows so that a resubscribe
     * does not replay them.
     */
    sealed class Event {
        data class ShowErrorDialog(val text: String) : Event()
        data class NavigateToDetailScreen(val id: Int) : Event()
        data class NavigateToUserProfile(val id: Int) : Event()
        object NavigateToCreateTeamScreen : Event()
    }

    /**
     * WhileSubscribed(5000) keeps the datastore read running for 5 seconds after the last
     * subscriber leaves, which covers brief gaps such as a configuration change. Until the first
     * value arrives, readers see 0.
     */
    val userCategory = readIntValueUseCase("user_category")
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Reads an empty string until the stored name is loaded.
     */
    val userName = readStringValueUseCase("user_name").stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), ""
    )

    val userId = readIntValueUseCase("user_id")
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Each action state moves from DefaultState to LoadingState when its call starts, then to
     * DataState or ErrorState for every result the use case emits.
     */
    private val _attachTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val attachTeam: StateFlow<State<SuccessUi>> get() = _attachTeam.asStateFlow()

    private val _detachTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val detachTeam: StateFlow<State<SuccessUi>> get() = _detachTeam.asStateFlow()

    /**
     * Holds the team lookup for the competition id passed to getMyTeamInCurrentCompetition, which
     * may differ from competitionId below.
     */
    private val _myTeamInCurrentCompetition = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val myTeamInCurrentCompetition: StateFlow<State<TeamUi>> get() = _myTeamInCurrentCompetition.asStateFlow()

    private val _userTeam = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val userTeam: StateFlow<State<TeamUi>> get() = _userTeam.asStateFlow()

    /**
     * Not an input to combine, so changing it alone does not reload teams.
     */
    private val competitionId = MutableStateFlow(0)
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails and only the latest flag is kept. A new
     * collector of teams starts from the last flag set.
     */
    private val currentFilterQuery = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Starts as an empty string, so the first query runs as soon as a filter arrives.
     */
    private val currentSearchQuery = MutableStateFlow("")

    // Each search/filter change takes the first paging snapshot for the current competition
    val teams: Flow<PagingData<TeamsViewType>> = combine(
        currentSearchQuery, currentFilterQuery
    ) { search, filter ->
        getTeamsUseCase.invoke(competitionId.value, search, filter).map { pagingData ->
            pagingData.map<Team, TeamsViewType> { it.toUi() }
        }.first()
    }.cachedIn(viewModelScope)

    /**
     * Takes effect on the next search or filter change, not immediately.
     */
    fun setCompetitionId(id: Int) = viewModelScope.launch { competitionId.value = id }

    fun setTeamsFilter(isDisabled: Boolean) = viewModelScope.launch {
        // A repeated value still re-emits, because a shared flow does not drop duplicates the way
        // a StateFlow does.
        currentFilterQuery.tryEmit(isDisabled)
    }

    fun setTeamsSearch(search: String) = viewModelScope.launch {
        // The string is stored in the SavedStateHandle and then read back from it. DEFAULT_SEARCH
        // is used only if that read returns null.
        state[SEARCH] = search
        currentSearchQuery.value = state.get<String>(SEARCH) ?: DEFAULT_SEARCH
    }

    /**
     * Every emitted result overwrites the previous state, so a use case emitting several results
     * leaves the state at the last one.
     */
    fun attachTeam(attachTeam: CompetitionTeamUi) = viewModelScope.launch {
        _attachTeam.update { State.LoadingState }
        attachTeamToCompetitionUseCase(attachTeam.toDomain()).collect { result ->
            _attachTeam.update {
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    /**
     * Detach uses its own state flow, so it can run alongside an attach without either overwriting
     * the other.
     */
    fun detachTeam(detachTeam: CompetitionTeamUi) = viewModelScope.launch {
        _detachTeam.update { State.LoadingState }
        detachTeamFromCompetitionUseCase(detachTeam.toDomain()).collect { result ->
            _detachTeam.update {
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    fun getMyTeamInCurrentCompetition(competitionId: Int) = viewModelScope.launch {
        _myTeamInCurrentCompetition.update { State.LoadingState }
        getMyTeamUseCase.invoke(competitionId).collect { result ->
            _myTeamInCurrentCompetition.update {
                // A success with null data gives a DataState holding null, not an error.
                when (result) {
                    is Result.Success -> State.DataState(result.data?.toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    fun getUserTeam() = viewModelScope.launch {
        _userTeam.update { State.LoadingState }
        // Unlike the lookup above, this takes no competition id.
        getUserTeamUseCase.invoke().collect { result ->
            _userTeam.update {
                when (result) {
                    is Result.Success -> State.DataState(result.data?.toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    /**
     * Kept in the SavedStateHandle, so it survives the same restores that the search text does.
     */
    fun setIsJoined(isJoined: Boolean) = viewModelScope.launch {
        state[IS_JOINED] = isJoined
    }

    /**
     * Returns null until setIsJoined has been called.
     */
    fun getIsJoined(): Boolean? = state[IS_JOINED]

    fun buttonCreateTeamClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToCreateTeamScreen)
    }

    /**
     * When both ids are given, teamId wins. When neither is given, no event is sent.
     */
    fun listItemClicked(teamId: Int? = null, userId: Int? = null) = viewModelScope.launch {
        if (teamId != null) {
            eventChannel.send(Event.NavigateToDetailScreen(teamId))
        } else if (userId != null) {
            eventChannel.send(Event.NavigateToUserProfile(userId))
        }
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    /**
     * These are the SavedStateHandle keys and fallback values.
     */
    companion object {
        private const val FILTER = "filter"
        private const val SEARCH = "search"
        private const val IS_JOINED = "is_joined"
        private const val DEFAULT_FILTER = ""
        private const val DEFAULT_SEARCH = ""
    }
}
