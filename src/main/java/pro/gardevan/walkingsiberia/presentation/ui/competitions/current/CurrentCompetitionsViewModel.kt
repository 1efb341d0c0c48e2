/*
 * Exposes the competitions list as observable screen state and sends one-off UI events through a
 * separate stream. getCompetitions first switches the state to loading, then maps every Result
 * emitted by the use case into a data or error State holding UI models. Clicks and error-dialog
 * requests become Event objects queued on a buffered channel. Because that channel is read with
 * receiveAsFlow, each event goes to a single collector and is not replayed.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.current

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionsUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCompetition
import javax.inject.Inject

@HiltViewModel
class CurrentCompetitionsViewModel @Inject constructor(
    private val getCompetitionsUseCase: GetCompetitionsUseCase
) : ViewModel() {

    /**
     * Stays DefaultState until getCompetitions is first called.
     */
    private val _competitions = MutableStateFlow<State<List<CompetitionUi>>>(State.DefaultState)
    val competitions: StateFlow<State<List<CompetitionUi>>> get() = _competitions.asStateFlow()

    /**
     * With a BUFFERED channel, send suspends only once the buffer is full, so events sent while
     * nothing is collecting wait here.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    fun getCompetitions(): Job = viewModelScope.launch {
        _competitions.update { State.LoadingState }
        getCompetitionsUseCase().collect { result ->
            _competitions.update {
                when (result) {
                    is Result.Success -> {
                        // A Success result must carry non-null data, since the `!!` throws
                        // otherwise.
                        State.DataState(result.data!!.toUiCompetition())
                    }
                    is Result.Error -> {
                        // Any data that comes with the error is kept, so the screen can show the
                        // earlier list next to the message.
                        State.ErrorState(
                            result.errorMessage!!,
                            result.data?.toUiCompetition()
                        )
                    }
                    is Result.Failure -> {
                        // The message falls back to the throwable's toString, and to an empty
                        // string when there is no throwable.
                        State.ErrorState(
                            result.throwable?.message ?: result.throwable?.toString().orEmpty(),
                            result.data?.toUiCompetition()
                        )
                    }
                }
            }
        }
    }

    fun listItemClicked(id: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(id))
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }

}
