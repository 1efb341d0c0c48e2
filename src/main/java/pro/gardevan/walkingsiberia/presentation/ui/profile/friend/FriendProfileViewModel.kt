/*
 * Holds the state for a profile screen that shows one user by id: the user, their competitions,
 * achievements and team, the current user's team, and the outcome of adding or deleting that user
 * as a friend. Each load or action method launches a coroutine in viewModelScope, sets its own
 * flow to LoadingState, then collects the use case's flow and maps every Result to DataState or
 * ErrorState. The screen observes the StateFlows for lasting state and collects eventsFlow for
 * one-off navigation and dialog events. The loads are independent of each other, so the caller
 * chooses which ones to start and in what order.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.achievement.GetUserAchievementsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetUserCompetitionsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.friends.AddFriendUseCase
import pro.gardevan.walkingsiberia.domain.usecases.friends.DeleteFriendUseCase
import pro.gardevan.walkingsiberia.domain.usecases.friends.GetFriendByIdUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamByUserIdUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.achievement.AchievementUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.AddFriendUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.DeleteFriendUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiAchievement
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCompetition

/**
 * Hilt injects seven use cases, and each one feeds exactly one of the seven state flows below.
 */
@HiltViewModel
class FriendProfileViewModel @Inject constructor(
    private val getFriendByIdUseCase: GetFriendByIdUseCase,
    private val addFriendUseCase: AddFriendUseCase,
    private val deleteFriendUseCase: DeleteFriendUseCase,
    private val getUserCompetitionsUseCase: GetUserCompetitionsUseCase,
    private val getUserAchievementsUseCase: GetUserAchievementsUseCase,
    private val getUserTeamByUserIdUseCase: GetUserTeamByUserIdUseCase,
    private val getUserTeamUseCase: GetUserTeamUseCase
) : ViewModel() {

    /**
     * Every state flow starts at DefaultState, so an observer can tell a value that was never
     * requested from one that is loading.
     */
    private val _friend = MutableStateFlow<State<UserUi>>(State.DefaultState)
    val friend: StateFlow<State<UserUi>> = _friend

    private val _addFriend = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val addFriend: StateFlow<State<SuccessUi>> = _addFriend

    private val _deleteFriend = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val deleteFriend: StateFlow<State<SuccessUi>> = _deleteFriend

    /**
     * For competitions and achievements, an ErrorState can also carry mapped data, so a list may
     * still be shown next to an error.
     */
    private val _competitions = MutableStateFlow<State<List<CompetitionUi>>>(State.DefaultState)
    val competitions = _competitions.asStateFlow()

    private val _achievements = MutableStateFlow<State<List<AchievementUi>>>(State.DefaultState)
    val achievements = _achievements.asStateFlow()

    /**
     * The team for an explicit user id and the team from the no-argument use case live in separate
     * flows, so loading one never overwrites the other.
     */
    private val _userTeamByUserId = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val userTeamByUserId = _userTeamByUserId.asStateFlow()

    private val _userTeam = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val userTeam = _userTeam.asStateFlow()

    /**
     * A BUFFERED channel lets send return without waiting while the buffer has room, so a click is
     * not lost if the screen is not collecting at that moment.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector. Events sent while nobody collects stay
     * buffered until a collector arrives, which makes this suitable for one-shot navigation.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Returns the launched Job. Calling again starts a second collection without cancelling the
     * first, and both then write to the same flow. All of these coroutines are cancelled when the
     * ViewModel is cleared.
     */
    fun getFriend(friendId: Int) =
        viewModelScope.launch {
            _friend.update { State.LoadingState }
            // The use case returns a flow, and every emission replaces the state, so the last
            // emitted Result is what the screen ends up showing.
            getFriendByIdUseCase.invoke(friendId).collect { result ->
                _friend.update {
                    // A Failure whose throwable is null, or has no message, becomes ErrorState
                    // with an empty string, because message?.orEmpty() yields "".
                    when (result) {
                        is Result.Success -> State.DataState(result.data!!.toUi())
                        is Result.Error -> State.ErrorState(result.errorMessage!!)
                        is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }

    fun addFriend(ui: AddFriendUi) =
        viewModelScope.launch {
            _addFriend.update { State.LoadingState }
            addFriendUseCase.invoke(ui.toDomain()).collect { result ->
                _addFriend.update {
                    // The Success branch never reads the result's payload; it only builds a
                    // SuccessUi through toUi().
                    when (result) {
                        is Result.Success -> State.DataState(toUi())
                        is Result.Error -> State.ErrorState(result.errorMessage!!)
                        is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }

    /**
     * Works the same way as addFriend but writes to its own flow, so an add and a delete in
     * progress never overwrite each other's state.
     */
    fun deleteFriend(ui: DeleteFriendUi) =
        viewModelScope.launch {
            _deleteFriend.update { State.LoadingState }
            deleteFriendUseCase.invoke(ui.toDomain()).collect { result ->
                _deleteFriend.update {
                    when (result) {
                        is Result.Success -> State.DataState(toUi())
                        is Result.Error -> State.ErrorState(result.errorMessage!!)
                        is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }

    fun getUserCompetitions(userId: Int) =
        viewModelScope.launch {
            _competitions.update { State.LoadingState }
            getUserCompetitionsUseCase.invoke(userId).collect { result ->
                _competitions.update {
                    // An Error that carries data is not dropped. For example, an Error with
                    // message "timeout" and a two-item list becomes ErrorState("timeout", data =
                    // those two items mapped by toUiCompetition).
                    when (result) {
                        is Result.Success -> State.DataState(result.data!!.toUiCompetition())
                        is Result.Error -> State.ErrorState(
                            errorMessage = result.errorMessage!!,
                            data = result.data?.toUiCompetition()
                        )

                        is Result.Failure -> State.ErrorState(
                            errorMessage = result.throwable?.message.orEmpty(),
                            data = result.data?.toUiCompetition()
                        )
                    }
                }
            }
        }

    fun getUserAchievements(userId: Int) =
        viewModelScope.launch {
            _achievements.update { State.LoadingState }
            getUserAchievementsUseCase.invoke(userId).collect { result ->
                _achievements.update {
                    // Follows the same mapping as competitions: Success needs non-null data, while
                    // Error and Failure keep any data they carry alongside the message.
                    when (result) {
                        is Result.Success -> State.DataState(result.data!!.toUiAchievement())
                        is Result.Error -> State.ErrorState(
                            errorMessage = result.errorMessage!!,
                            data = result.data?.toUiAchievement()
                        )

                        is Result.Failure -> State.ErrorState(
                            errorMessage = result.throwable?.message.orEmpty(),
                            data = result.data?.toUiAchievement()
                        )
                    }
                }
            }
        }

    fun getUserTeamByUserId(userId: Int) =
        viewModelScope.launch {
            _userTeamByUserId.update { State.LoadingState }
            getUserTeamByUserIdUseCase.invoke(userId).collect { result ->
                _userTeamByUserId.update {
                    // Uses a safe call, so a Success with null data becomes a DataState holding
                    // null instead of an error, and the screen must handle a null team.
                    when (result) {
                        is Result.Success -> State.DataState(result.data?.toUi())
                        is Result.Error -> State.ErrorState(result.errorMessage!!)
                        is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }

    fun getUserTeam() =
        viewModelScope.launch {
            _userTeam.update { State.LoadingState }
            getUserTeamUseCase.invoke().collect { result ->
                _userTeam.update {
                    // Maps results the same way as getUserTeamByUserId, but the use case takes no
                    // id, so the user it refers to is decided inside the use case.
                    when (result) {
                        is Result.Success -> State.DataState(result.data?.toUi())
                        is Result.Error -> State.ErrorState(result.errorMessage!!)
                        is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    }
                }
            }
        }

    /**
     * Sending happens inside a coroutine because send suspends once the buffer is full.
     */
    fun buttonBackClicked() =
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToPreviousScreen)
        }

    fun buttonStatisticClicked() =
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToStatisticScreen)
        }

    fun listItemClicked(id: Int) =
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToCompetitionScreen(id))
        }

    /**
     * Sends the text as an event instead of storing it in state, so the dialog shows once per call
     * and does not reappear when state is collected again.
     */
    fun showErrorDialog(text: String) =
        viewModelScope.launch {
            eventChannel.send(Event.ShowErrorDialog(text))
        }

    /**
     * The team id is passed through unchanged inside the event, and the navigation itself happens
     * in the screen that collects eventsFlow.
     */
    fun teamClicked(teamId: Int) =
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToTeamsDetailScreen(teamId))
        }

    /**
     * Parameterless events are objects, so every send of the same kind delivers the same instance.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        object NavigateToStatisticScreen : Event()
        data class NavigateToCompetitionScreen(val id: Int) : Event()
        /**
         * Unlike the other events that carry a value, this is a plain class, so two instances with
         * the same id are not equal.
         */
        class NavigateToTeamsDetailScreen(val id: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
