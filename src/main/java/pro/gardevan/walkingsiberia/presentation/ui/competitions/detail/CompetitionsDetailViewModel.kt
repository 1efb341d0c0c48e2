/*
 * Loads one competition for the detail screen and sends one-shot UI events back to it.
 * getCompetition first sets a loading state, then turns every Result the use case emits into a
 * State kept in a StateFlow, so late collectors still see the latest value. Navigation and
 * error-dialog requests go through a buffered channel exposed as a flow, so each event reaches
 * only one collector instead of being replayed.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class CompetitionsDetailViewModel @Inject constructor(
    private val getCompetitionUseCase: GetCompetitionUseCase
) : ViewModel() {

    /**
     * With a buffer, send can return while nobody is collecting, and those events wait in the
     * buffer until the screen collects them again.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private val _competition = MutableStateFlow<State<CompetitionUi>>(State.DefaultState)
    val competition: StateFlow<State<CompetitionUi>>
        get() = _competition

    fun getCompetition(id: Int): Job = viewModelScope.launch {
        // Each call launches its own job. Calling again while an earlier load is still running
        // leaves both jobs writing to the same state.
        _competition.update { State.LoadingState }
        getCompetitionUseCase(id).collect { result: Result<Competition> ->
            _competition.update {
                when (result) {
                    is Result.Success -> {
                        State.DataState(result.data!!.toUi())
                    }
                    is Result.Error -> State.ErrorState(result.errorMessage!!, result.data?.toUi())
                    is Result.Failure -> State.ErrorState(
                        result.throwable?.message ?: result.throwable?.toString().orEmpty(),
                        result.data?.toUi()
                    )
                }
            }
        }
    }

    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun showErrorDialog(text: String): Job = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    /**
     * Sealed, so a when over Event in the screen can cover both cases without an else branch.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
