/*
 * Turns competition results from the use case into screen state and one-off events.
 * getCompetitions sets a loading state, then maps each emitted result into a data or error state
 * in a StateFlow, keeping any data that came with an error. Taps and error text become events
 * queued in a channel and read through eventsFlow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.completed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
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
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionsUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCompetition

@HiltViewModel
class CompletedCompetitionsViewModel @Inject constructor(
    private val getCompetitionsUseCase: GetCompetitionsUseCase
) : ViewModel() {
    /**
     * The buffer lets send usually return without waiting for a reader, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Stays DefaultState until getCompetitions runs.
     */
    private val _competitions = MutableStateFlow<State<List<CompetitionUi>>>(State.DefaultState)
    val competitions: StateFlow<State<List<CompetitionUi>>>
        get() = _competitions.asStateFlow()

    /**
     * Returns the Job so the caller can cancel or await it, and each call starts a separate
     * collection.
     */
    fun getCompetitions(): Job = viewModelScope.launch {
        _competitions.update { State.LoadingState }
        getCompetitionsUseCase()
            .collect { result ->
                _competitions.update {
                    // Success needs non-null data. Failure uses the throwable's message, else its
                    // toString, else an empty string when there is no throwable.
                    when (result) {
                        is Result.Success -> State.DataState(result.data!!.toUiCompetition())
                        is Result.Error -> State.ErrorState(
                            result.errorMessage!!,
                            result.data?.toUiCompetition()
                        )
                        is Result.Failure -> State.ErrorState(
                            result.throwable?.let { it.message ?: it.toString() }.orEmpty(),
                            result.data?.toUiCompetition()
                        )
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

    /**
     * Events the view handles once, carrying a competition id or dialog text.
     */
    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
