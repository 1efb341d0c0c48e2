/*
 * Turns the back tap into a one-off navigation event. The event goes into a buffered channel that
 * is exposed as a flow, so each event reaches one collector once.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.background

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
class BackgroundWorkInstructionViewModel @Inject constructor() : ViewModel() {

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Launched in viewModelScope, so a send still waiting is cancelled when the view model is
     * cleared.
     */
    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    sealed class Event {
        object NavigateToPreviousScreen : Event()
    }

}
