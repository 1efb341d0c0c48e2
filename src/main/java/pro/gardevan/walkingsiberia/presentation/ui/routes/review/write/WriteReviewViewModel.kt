/*
 * Sends a route review and exposes its progress, plus one-off screen events, to the UI. sendReview
 * sets a loading state, builds a ReviewParam and collects the use case's flow, mapping each result
 * into _sendReview, which the UI reads through the read-only sendReview. Navigation and
 * error-dialog requests go through a buffered channel exposed as eventsFlow, so each event reaches
 * one collector once rather than being replayed like the state. All work runs in viewModelScope.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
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
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam
import pro.gardevan.walkingsiberia.domain.usecases.routes.SendReviewUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class WriteReviewViewModel @Inject constructor(
    private val sendReviewUseCase: SendReviewUseCase
) : ViewModel() {

    // Event flow

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * Events sent while nothing is collecting wait in the channel's buffer until a collector
     * arrives.
     */
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    // Send review

    private val _sendReview = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    /**
     * Each access wraps the same MutableStateFlow, so every reader sees the same current state.
     */
    val sendReview: StateFlow<State<SuccessUi>>
        get() = _sendReview.asStateFlow()

    /**
     * Returns the launched Job so the caller can cancel or wait for the send.
     */
    fun sendReview(routeId: Int, reviewText: String): Job = viewModelScope.launch {
        // If the use case flow emits nothing, the state stays at LoadingState.
        _sendReview.update { State.LoadingState }

        val params = ReviewParam(
            routeId = routeId,
            text = reviewText
        )

        // Each emitted result replaces the current state. The Success payload itself is not read,
        // because the data state comes from toUi().
        sendReviewUseCase.invoke(review = params).collect { result ->
            _sendReview.update {
                // An Error needs a non-null errorMessage, otherwise !! throws inside this
                // coroutine; a Failure whose throwable has no message gives an empty one.
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    /**
     * Sent as an event rather than stored as state, so the navigation happens once and is not
     * replayed.
     */
    fun backButtonClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun showErrorDialog(text: String): Job = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text = text))
    }

    /**
     * These are the one-off actions the screen handles from eventsFlow.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
