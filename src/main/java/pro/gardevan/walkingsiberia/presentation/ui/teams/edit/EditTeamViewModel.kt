/*
 * Holds the state of the team edit screen: one-shot navigation and error events, load and result
 * states for creating a team, updating it and removing a member, and a paged member list driven by
 * a disabled-filter flag. Each action launches in viewModelScope, sets a Loading state, then hands
 * the use case's flow to a result collector that writes the final state into the internal mutable
 * flows. Form fields live in the SavedStateHandle. The team id must be set before a filter value
 * is emitted, because the member list reads the id only when a filter arrives.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.CreateTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.DeleteUserFromTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUsersUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.UpdateTeamUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamCreateUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUpdateUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUserUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain

@HiltViewModel
class EditTeamViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val createTeamUseCase: CreateTeamUseCase,
    private val updateTeamUseCase: UpdateTeamUseCase,
    internal val getTeamUsersUseCase: GetTeamUsersUseCase,
    private val deleteUserFromTeamUseCase: DeleteUserFromTeamUseCase,
    readIntValueUseCase: ReadIntValueUseCase,
) : ViewModel() {
    
    /**
     * BUFFERED lets send return without a waiting collector until the buffer fills; receiveAsFlow
     * hands each event to exactly one collector, so a second observer never sees it again.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()
    
    private val _team = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val team: StateFlow<State<TeamUi>>
        get() = _team.asStateFlow()
    
    /**
     * Internal so the result collectors in this package can write it, while screens read the
     * read-only view below.
     */
    internal val _createTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val createTeam: StateFlow<State<SuccessUi>>
        get() = _createTeam.asStateFlow()
    
    internal val _updateTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val updateTeam: StateFlow<State<SuccessUi>>
        get() = _updateTeam.asStateFlow()
    
    internal val _deleteUserFromTeam = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val deleteUserFromTeam: StateFlow<State<SuccessUi>>
        get() = _deleteUserFromTeam.asStateFlow()
    
    /**
     * Read only when a filter value reaches TeamUsersCollector, so changing it alone does not
     * reload the member list.
     */
    internal val teamId = MutableStateFlow(0)
    
    /**
     * replay = 1 keeps the latest filter for each new collector of teamUsers, and DROP_OLDEST
     * means tryEmit always succeeds. Until a first filter is emitted, teamUsers emits nothing.
     */
    private val currentQuery = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    
    /**
     * Each filter value yields the first PagingData of a team-users query; cachedIn shares the
     * loaded pages among collectors for the life of viewModelScope.
     */
    val teamUsers: Flow<PagingData<EditTeamViewType>> =
        TeamUsersFlow(
            source = currentQuery,
            model = this
        ).cachedIn(viewModelScope)
    
    fun setTeamId(id: Int) = viewModelScope.launch { teamId.value = id }
    
    fun setIsDisabledFilter(isDisabled: Boolean) {
        currentQuery.tryEmit(isDisabled)
    }
    
    fun createTeam(createTeam: TeamCreateUi) = viewModelScope.launch {
        _createTeam.update { State.LoadingState }
        
        // this@EditTeamViewModel is needed because inside launch the receiver is the coroutine
        // scope.
        createTeamUseCase(createTeam.toDomain()).collect(CreateTeamResultCollector(model = this@EditTeamViewModel))
    }
    
    /**
     * Returns _createTeam to Default, clearing the last Success or Error.
     */
    fun teamCreated() = viewModelScope.launch {
        _createTeam.update { State.DefaultState }
    }
    
    fun updateTeam(updateTeam: TeamUpdateUi) = viewModelScope.launch {
        _updateTeam.update { State.LoadingState }
        
        updateTeamUseCase(updateTeam.toDomain()).collect(UpdateTeamResultCollector(model = this@EditTeamViewModel))
    }
    
    fun deleteUserFromTeam(teamUserUi: TeamUserUi) = viewModelScope.launch {
        _deleteUserFromTeam.update { State.LoadingState }
        
        deleteUserFromTeamUseCase(teamUserUi.toDomain()).collect(DeleteUserResultCollector(model = this@EditTeamViewModel))
    }
    
    /**
     * Holds 0 until the stored value arrives; WhileSubscribed(5000) keeps the upstream read alive
     * for five seconds after the last subscriber leaves.
     */
    val userId = readIntValueUseCase("user_id")
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = 0
        )
    
    fun setTeamName(teamName: String) = viewModelScope.launch {
        state.set("team_name", teamName)
    }
    
    /**
     * Returns null until setTeamName has stored a value.
     */
    fun getTeamName() = state.get<String>("team_name")
    
    fun setTeamClose(isClosed: Boolean) = viewModelScope.launch {
        state.set("team_close", isClosed)
    }
    
    fun getTeamClose() = state.get<Boolean>("team_close")
    
    fun setIsEdit(isEdit: Boolean) = viewModelScope.launch {
        state.set("is_edit", isEdit)
    }
    
    /**
     * An unset flag reads as false, unlike getTeamClose, which returns null.
     */
    fun getIsEdit() = state.get<Boolean>("is_edit") ?: false
    
    /**
     * One-shot events delivered through eventChannel.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        object NavigateToAddMembers : Event()
        data class NavigateToUserProfileScreen(val id: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
    
    /**
     * When the buffer is full, send suspends this launched coroutine rather than the caller.
     */
    fun buttonBackClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }
    
    fun buttonAddMembersClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToAddMembers)
    }
    
    fun listItemClicked(id: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToUserProfileScreen(id))
    }
    
    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }
}
