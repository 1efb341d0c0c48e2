/*
 * Sends a question to an expert and exposes the outcome to the screen. sendQuestion first sets a
 * loading state, then maps each result emitted by the use case into a data or error state on a
 * StateFlow that starts in the default state. One-off screen actions, such as going back or
 * showing an error dialog, travel separately through a buffered channel, so each is delivered once
 * and not replayed like the state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam
import pro.gardevan.walkingsiberia.domain.usecases.experts.SendQuestionUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class AskQuestionViewModel @Inject constructor(
    private val sendQuestionUseCase: SendQuestionUseCase
) : ViewModel() {

    /**
     * Buffered, so send suspends only once the buffer is full; receiveAsFlow hands each event to a
     * single collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _sendQuestion = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val sendQuestion: StateFlow<State<SuccessUi>>
        get() = _sendQuestion.asStateFlow()

    /**
     * Each call starts its own coroutine in viewModelScope, so collection stops when the ViewModel
     * is cleared.
     */
    fun sendQuestion(expertId: Int, questionText: String) = viewModelScope.launch {
        _sendQuestion.value = State.LoadingState
        // A null error message or throwable becomes an empty string, so ErrorState never carries
        // null.
        sendQuestionUseCase(QuestionParam(expertId, questionText)).collect { collectedValue ->
            _sendQuestion.value = when(collectedValue) {
                is Result.Success -> State.DataState(data = toUi())
                is Result.Error -> State.ErrorState(errorMessage = collectedValue.errorMessage.orEmpty())
                is Result.Failure -> State.ErrorState(errorMessage = collectedValue.throwable?.message.orEmpty())
            }
        }
    }

    fun buttonBackClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class ShowErrorDialog (val text: String) : Event()
    }
}
