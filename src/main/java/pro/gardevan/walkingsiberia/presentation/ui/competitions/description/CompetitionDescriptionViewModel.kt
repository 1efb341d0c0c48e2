/*
 * Loads one competition through a use case and exposes its progress as a StateFlow of State,
 * alongside a stored user category and a stream of one-shot UI events. getCompetition first sets
 * the loading state, then maps each Result the use case emits to a data or error state.
 * showErrorDialog pushes an event into a buffered channel that the screen reads as a flow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class CompetitionDescriptionViewModel @Inject constructor(
    private val getCompetitionUseCase: GetCompetitionUseCase,
    readIntValueUseCase: ReadIntValueUseCase
) :
    ViewModel() {

    sealed class Event {
        data class ShowErrorDialog(val text: String) : Event()
    }

    /**
     * Read through receiveAsFlow, so each event reaches only one collector. A send suspends only
     * once the buffer is full.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Upstream stays active for 5 seconds after the last subscriber leaves, for example across a
     * rotation. The value reads 0 until the stored value arrives.
     */
    val userCategory: StateFlow<Int> = readIntValueUseCase("user_category")
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = 0
        )

    private val _competition: MutableStateFlow<State<CompetitionUi>> =
        MutableStateFlow(State.DefaultState)
    val competition: StateFlow<State<CompetitionUi>> get() = _competition

    /**
     * Each emission replaces the previous state, so the last Result the use case emits is what the
     * UI ends up showing.
     */
    fun getCompetition(id: Int) = viewModelScope.launch {
        _competition.update { State.LoadingState }
        getCompetitionUseCase.invoke(id).collect { result ->
            _competition.update {
                when (result) {
                    is Result.Success -> {
                        // Relies on Success carrying non-null data; the `!!` throws if it does
                        // not.
                        State.DataState(result.data!!.toUi())
                    }
                    is Result.Error -> {
                        State.ErrorState(
                            errorMessage = result.errorMessage!!,
                            data = result.data?.toUi()
                        )
                    }
                    is Result.Failure -> {
                        State.ErrorState(
                            errorMessage = result.throwable?.message ?: result.throwable?.toString().orEmpty(),
                            data = result.data?.toUi()
                        )
                    }
                }
            }
        }
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(
            Event.ShowErrorDialog(
                text = text
            )
        )
    }
}
