/*
 * Backs the profile screen. Four loaders each launch a coroutine that first sets its own StateFlow
 * to loading, then turns every Result emitted by a use case into a State holding UI models.
 * Loading the user also writes its id, category and full name through the datastore write use
 * cases. Click handlers don't navigate themselves: they push Event values into a buffered channel
 * that the screen reads through eventsFlow. The loaders are independent, and calling one again
 * launches another collector for the same state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.usecases.achievement.GetUserAchievementsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetMyCompetitionsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUserUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.achievement.AchievementUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiAchievement
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCompetition
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * Hilt supplies all six use cases, so the screen obtains this class through Hilt rather than
 * building it.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val getMyCompetitionsUseCase: GetMyCompetitionsUseCase,
    private val getUserAchievementsUseCase: GetUserAchievementsUseCase,
    private val getUserTeamUseCase: GetUserTeamUseCase,
    private val writeIntValueUseCase: WriteIntValueUseCase,
    private val writeStringValueUseCase: WriteStringValueUseCase
) : ViewModel() {

    /**
     * With BUFFERED capacity, send suspends only when the buffer is full. receiveAsFlow hands each
     * event to a single collector, so a navigation or dialog event is consumed once and is not
     * replayed the way a StateFlow replays its latest value.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * Events sent while nobody collects stay in the buffer until a collector starts.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Each state starts as DefaultState until its loader is first called. The public getter
     * exposes only a read-only view, so only this class can change the state.
     */
    private val _user = MutableStateFlow<State<UserUi>>(State.DefaultState)
    val user: StateFlow<State<UserUi>>
        get() = _user.asStateFlow()

    private val _competitions = MutableStateFlow<State<List<CompetitionUi>>>(State.DefaultState)
    val competitions: StateFlow<State<List<CompetitionUi>>>
        get() = _competitions.asStateFlow()

    private val _achievements = MutableStateFlow<State<List<AchievementUi>>>(State.DefaultState)
    val achievements: StateFlow<State<List<AchievementUi>>>
        get() = _achievements.asStateFlow()

    private val _userTeam = MutableStateFlow<State<TeamUi>>(State.DefaultState)
    val userTeam: StateFlow<State<TeamUi>>
        get() = _userTeam.asStateFlow()

    /**
     * Returns the launched Job. Every emission from the use case replaces the whole state, so a
     * later emission overrides an earlier one.
     */
    fun getUser() = viewModelScope.launch {
        _user.update { State.LoadingState }
        getUserUseCase().collect { result ->
            val newUserState = when (result) {
                is Result.Success<User?> -> {
                    // A Success with null data skips persisting and publishes DataState(null).
                    result.data?.let {
                        // saveUserData suspends here, so the datastore writes finish before
                        // observers see the new user state.
                        saveUserData(user = it)
                    }
                    State.DataState(result.data?.toUi())
                }

                is Result.Error<User?> -> {
                    // Error results must carry a non-null errorMessage. Any data they also carry
                    // is kept beside the message.
                    State.ErrorState(errorMessage = result.errorMessage!!, result.data?.toUi())
                }

                is Result.Failure<User?> -> {
                    // A Failure without a throwable, or with a throwable that has no message,
                    // yields an empty error message.
                    State.ErrorState(errorMessage = result.throwable?.message.orEmpty(), result.data?.toUi())
                }
            }
            _user.update { newUserState }
        }
    }

    /**
     * Requires a non-null userId because of the !! below. The keys written here are plain strings
     * shared with whatever reads them from the datastore.
     */
    private suspend fun saveUserData(user: User) {
        writeIntValueUseCase(
            "user_id",
            user.userId!!
        )
        // Category is optional. When it is null, nothing is written and any previously stored
        // category stays.
        user.category?.let {
            writeIntValueUseCase(
                "user_category",
                it
            )
        }

        // The stored name is built by Utils.fullName from the profile's first and last names.
        writeStringValueUseCase(
            "user_name",
            Utils.fullName(user.profile.firstName, user.profile.lastName)
        )
    }

    /**
     * Same pattern as getUser, but nothing is persisted.
     */
    fun getMyCompetitions() = viewModelScope.launch {
        _competitions.update { State.LoadingState }
        getMyCompetitionsUseCase().collect { result ->
            val newCompetitionState = when (result) {
                is Result.Success<List<Competition>?> -> {
                    // Success must carry a non-null list here, unlike the user loader, which
                    // accepts null data.
                    State.DataState(result.data!!.toUiCompetition())
                }

                is Result.Error<List<Competition>?> -> {
                    State.ErrorState(
                        errorMessage = result.errorMessage!!,
                        result.data?.toUiCompetition()
                    )
                }

                is Result.Failure<List<Competition>?> -> {
                    State.ErrorState(errorMessage = result.throwable?.message.orEmpty(), result.data?.toUiCompetition())
                }

            }
            _competitions.update { newCompetitionState }
        }
    }

    /**
     * userId is passed straight to the use case. Callers choose whose achievements appear.
     */
    fun getUserAchievements(userId: Int) = viewModelScope.launch {
        _achievements.update { State.LoadingState }
        getUserAchievementsUseCase(userId).collect { result ->
            val newAchievementsState = when (result) {
                is Result.Success<List<Achievement>?> -> {
                    // As with competitions, a Success with a null list is not accepted.
                    State.DataState(result.data!!.toUiAchievement())
                }

                is Result.Error<List<Achievement>?> -> {
                    State.ErrorState(
                        errorMessage = result.errorMessage!!,
                        result.data?.toUiAchievement()
                    )
                }

                is Result.Failure<List<Achievement>?> -> {
                    State.ErrorState(errorMessage = result.throwable?.message.orEmpty(), result.data?.toUiAchievement())
                }

            }
            _achievements.update { newAchievementsState }
        }
    }

    /**
     * Unlike the other loaders, error results here drop any data the Result carries and publish
     * only the message.
     */
    fun getMyTeam() = viewModelScope.launch {
        _userTeam.update { State.LoadingState }
        getUserTeamUseCase().collect { result ->
            val newTeamState = when (result) {
                is Result.Success<Team?> -> {
                    State.DataState(result.data?.toUi())
                }

                is Result.Error<Team?> -> {
                    State.ErrorState(
                        errorMessage = result.errorMessage!!,
                    )
                }

                is Result.Failure<Team?> -> {
                    State.ErrorState(errorMessage = result.throwable?.message.orEmpty())
                }

            }
            _userTeam.update { newTeamState }
        }
    }

    /**
     * Each click handler launches a coroutine because send may suspend when the buffer is full.
     */
    fun buttonStatisticClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToStatisticScreen)
    }

    fun buttonSettingsClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToSettingsScreen)
    }

    /**
     * The clicked list item's id is forwarded unchanged as the competition id.
     */
    fun listItemClicked(id: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToCompetitionScreen(id))
    }

    /**
     * Routes the message text through the channel, so the dialog is shown by the screen's event
     * collector.
     */
    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    fun teamClicked(teamId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToTeamsDetailScreen(teamId))
    }

    fun buttonCreateTeamClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToCreateTeamScreen)
    }

    /**
     * Events that carry an id are data classes. Events with no arguments are singleton objects,
     * compared by identity.
     */
    sealed class Event {
        object NavigateToStatisticScreen : Event()
        object NavigateToSettingsScreen : Event()
        data class NavigateToCompetitionScreen(val id: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
        data class NavigateToTeamsDetailScreen(val id: Int) : Event()
        object NavigateToCreateTeamScreen : Event()

    }
}
