/*
 * Turns a back-button press into a one-time navigation event that the UI receives by collecting
 * eventsFlow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewDetailViewModel @Inject constructor() : ViewModel() {

    /**
     * Buffered, so events sent while no collector is active wait instead of being lost.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to only one collector, not to all of them.
     */
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    fun backButtonClicked(): Job =
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToPreviousScreen)
        }

    sealed class Event {
        object NavigateToPreviousScreen : Event()
    }
}
