/*
 * Backs a team detail screen: it loads one team, runs leave, join and delete requests, pages the
 * team's members with or without competition statistics, and exposes the stored user id and
 * category. Each request sets its StateFlow to loading, then maps every Result from its use case
 * into data or an error message. Member lists are driven by a filter flag, and the member queries
 * read the team and competition ids when the flag is emitted. Navigation and error dialogs go out
 * as one-shot events through a channel, not as state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.DeleteTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUsersUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUsersWithStatisticsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.JoinTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.LeaveTeamUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamDeleteUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamJoinUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamLeaveUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class TeamsDetailViewModel @Inject constructor(
    private val getTeamUseCase: GetTeamUseCase,
    private val leaveTeamUseCase: LeaveTeamUseCase,
    private val joinTeamUseCase: JoinTeamUseCase,
    private val deleteTeamUseCase: DeleteTeamUseCase,
    private val getTeamUsersUseCase: GetTeamUsersUseCase,
    private val getTeamUsersWithStatisticsUseCase: GetTeamUsersWithStatisticsUseCase,
    readIntValueUseCase: ReadIntValueUseCase,
) : ViewModel() {

    /**
     * The buffered channel queues events sent while no one collects, and receiveAsFlow hands each
     * event to only one collector, once.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _team = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val team: StateFlow<State<TeamUi>> get() = _team.asStateFlow()

    private val _leaveTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val leaveTeam: StateFlow<State<SuccessUi>> get() = _leaveTeam.asStateFlow()

    private val _joinTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val joinTeam: StateFlow<State<SuccessUi>> get() = _joinTeam.asStateFlow()

    private val _deleteTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val deleteTeam: StateFlow<State<SuccessUi>> get() = _deleteTeam.asStateFlow()

    /**
     * Both ids are read through .value at the moment a member query runs, so they must be set
     * before the matching filter flag is emitted; with the starting 0 the query runs for id 0.
     */
    private val teamId = MutableStateFlow(0)
    private val competitionId = MutableStateFlow(0)

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and only the latest flag is kept, so a
     * collector that subscribes later still gets the current filter.
     */
    private val usersQuery =
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val teamUsers = usersQuery.map {
        // The use case returns a flow of paging data; first() takes its first emission, maps each
        // item to its UI model and ends that inner collection, so each new flag yields one new
        // paging stream.
        getTeamUsersUseCase(teamId.value, it).map { data -> data.map { it.toUi() } }.first()
    }.cachedIn(viewModelScope)

    private val usersWithStatsQuery =
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Works like teamUsers, but also passes competitionId, and cachedIn keeps the loaded pages in
     * viewModelScope across new collectors.
     */
    val teamUsersWithStatistics = usersWithStatsQuery.map {
        getTeamUsersWithStatisticsUseCase(teamId.value, competitionId.value, it).map { data ->
            data.map {
                it.toUi()
            }
        }.first()
    }.cachedIn(viewModelScope)

    /**
     * The id is stored inside a launched coroutine rather than directly in the call.
     */
    fun setTeamId(id: Int) = viewModelScope.launch {
        teamId.value = id
    }

    fun setCompetitionId(id: Int) = viewModelScope.launch {
        competitionId.value = id
    }

    /**
     * Emitting the same flag again still starts a new query, because the shared flow does not drop
     * repeated values.
     */
    fun setIsDisabledFilterUsers(isDisabled: Boolean) {
        usersQuery.tryEmit(isDisabled)
    }

    fun setIsDisabledFilterUsersWithStats(isDisabled: Boolean) {
        usersWithStatsQuery.tryEmit(isDisabled)
    }

    /**
     * Loading is set first, and each result the use case emits replaces the state in turn.
     */
    fun getTeam(teamId: Int) = viewModelScope.launch {
        _team.update { State.LoadingState }

        getTeamUseCase(teamId).collect { result ->
            _team.update {
                // For a Failure whose throwable has a null message, the text falls back to the
                // throwable's toString().
                when (result) {
                    is Result.Success -> State.DataState(result.data?.toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message ?: result.throwable.toString())
                }
            }
        }
    }

    /**
     * Same pattern as getTeam: loading first, then Success becomes a data state and Error or
     * Failure becomes an error message.
     */
    fun leaveTeam(leaveTeam: TeamLeaveUi) = viewModelScope.launch {
        _leaveTeam.update { State.LoadingState }

        leaveTeamUseCase(leaveTeam.toDomain()).collect { result ->
            _leaveTeam.update {
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message ?: result.throwable.toString())
                }
            }
        }
    }

    fun joinTeam(joinTeam: TeamJoinUi) = viewModelScope.launch {
        _joinTeam.update { State.LoadingState }

        joinTeamUseCase(joinTeam.toDomain()).collect { result ->
            _joinTeam.update {
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message ?: result.throwable.toString())
                }
            }
        }
    }

    /**
     * Calling this again while a request is running starts a second collection; both update the
     * same state.
     */
    fun deleteTeam(deleteTeam: TeamDeleteUi) = viewModelScope.launch {
        _deleteTeam.update { State.LoadingState }

        deleteTeamUseCase(deleteTeam.toDomain()).collect { result ->
            _deleteTeam.update {
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message ?: result.throwable.toString())
                }
            }
        }
    }

    /**
     * stateIn starts reading "user_id" on the first subscriber and stops 5000 ms after the last
     * one leaves; until a stored value arrives, collectors see 0.
     */
    val userId = readIntValueUseCase.invoke("user_id").stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0,
    )

    /**
     * Same sharing rules as userId, read from "user_category", also starting at 0.
     */
    val userCategory = readIntValueUseCase.invoke("user_category").stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0,
    )

    /**
     * With a buffered channel, send only suspends when the buffer is full, so clicks made before
     * the screen collects are kept in order.
     */
    fun buttonBackClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun buttonEditTeamClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToEditTeamScreen)
    }

    fun listItemClicked(id: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToUserProfileScreen(id))
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    /**
     * Only NavigateToUserProfileScreen and ShowErrorDialog carry data, the user id and the dialog
     * text.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        object NavigateToEditTeamScreen : Event()
        data class NavigateToUserProfileScreen(val id: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
