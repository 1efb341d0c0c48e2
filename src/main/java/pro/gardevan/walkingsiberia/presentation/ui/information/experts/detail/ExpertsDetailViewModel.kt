/*
 * Feeds the expert detail screen a StateFlow of an expert's questions and a stream of one-off
 * events for navigation and error dialogs. getQuestions moves the state to loading, then turns
 * each Result from the use case into a data or error state, mapping the domain questions to UI
 * models. The button and dialog methods only queue events. Because receiveAsFlow reads from a
 * single channel, each event reaches exactly one collector of eventsFlow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.experts.GetQuestionsUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.experts.QuestionUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiQuestion

@HiltViewModel
class ExpertsDetailViewModel @Inject constructor(
    private val getQuestionsUseCase: GetQuestionsUseCase
) : ViewModel() {
    /**
     * A buffered channel keeps events sent while no collector is active until the screen collects
     * them.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _questions = MutableStateFlow<State<List<QuestionUi>>>(State.DefaultState)
    val questions: StateFlow<State<List<QuestionUi>>>
        get() = _questions.asStateFlow()

    /**
     * The state goes from its last value to LoadingState, then takes one new value per Result the
     * use case emits. The launched Job is returned.
     */
    fun getQuestions(expertId: Int) = viewModelScope.launch {
        _questions.update { State.LoadingState }

        getQuestionsUseCase.invoke(expertId).collect { result ->
            _questions.update {
                when (result) {
                    is Result.Error -> {
                        // Any data that arrives with the error is mapped and kept beside the
                        // message.
                        State.ErrorState(
                            errorMessage = result.errorMessage!!,
                            data = result.data?.toUiQuestion()
                        )
                    }

                    is Result.Failure -> {
                        // The message falls back to the throwable's toString when message is null,
                        // and to "" when there is no throwable. For example, a throwable whose
                        // message is null yields its toString text.
                        State.ErrorState(
                            errorMessage = result.throwable?.message ?: result.throwable?.toString().orEmpty(),
                            data = result.data?.toUiQuestion()
                        )
                    }

                    is Result.Success -> {
                        State.DataState(result.data!!.toUiQuestion())
                    }
                }
            }
        }
    }

    fun buttonBackClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun buttonAskQuestionClicked(expertId: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToAskQuestionScreen(expertId))
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    /**
     * Each subclass is one thing the screen does once; NavigateToAskQuestionScreen carries the id
     * passed on to the next screen.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class NavigateToAskQuestionScreen(val expertId: Int) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
