/*
 * Loads the experts list for a screen and passes one-off UI actions to it. getExperts first
 * publishes loading, then turns each result from the use case into a State of ExpertUi items
 * exposed through experts. Error texts and item clicks are sent as events through a buffered
 * channel, which eventsFlow exposes.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.usecases.experts.GetExpertsUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.experts.ExpertUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiExpert

@HiltViewModel
class ExpertsViewModel @Inject constructor (
    private val getExpertsUseCase: GetExpertsUseCase
) : ViewModel() {

    /**
     * With a buffer, send usually does not suspend. receiveAsFlow hands each event to only one
     * collector, and delivered events are not replayed.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Starts as DefaultState, so nothing loads until getExperts is called.
     */
    private val _experts: MutableStateFlow<State<List<ExpertUi>>> = MutableStateFlow(State.DefaultState)
    val experts = _experts.asStateFlow()

    fun getExperts() = viewModelScope.launch {
        _experts.value = State.LoadingState
        // Each emission replaces the state. Error and Failure keep any data the result carries.
        // For Failure, the message falls back to the throwable's toString, or to empty text when
        // there is no throwable.
        getExpertsUseCase().collect { result ->
            _experts.value = when (result) {
                is Result.Success<List<Expert>> -> State.DataState(
                    data = result.data!!.toUiExpert()
                )

                is Result.Error -> State.ErrorState(
                    errorMessage = result.errorMessage!!,
                    data = result.data?.toUiExpert()
                )

                is Result.Failure -> State.ErrorState(
                    errorMessage = result.throwable?.message ?: result.throwable?.toString().orEmpty(),
                    data = result.data?.toUiExpert()
                )
            }
        }
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    fun listItemClicked(id: Int, name: String) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(id, name))
    }

    sealed class Event {
        data class ShowErrorDialog(val text: String) : Event()
        data class NavigateToDetailScreen(val id: Int, val name: String) : Event()
    }
}
