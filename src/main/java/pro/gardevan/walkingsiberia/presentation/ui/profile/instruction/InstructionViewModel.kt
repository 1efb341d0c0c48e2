/*
 * Turns the back-button click into a one-shot navigation event, which is sent through a buffered
 * channel and exposed as a flow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class InstructionViewModel @Inject constructor() : ViewModel() {

    /**
     * The buffer keeps events sent while the fragment is not collecting, until collection resumes.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only.
     */
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    sealed class Event {
        object NavigateToPreviousScreen: Event()
    }

}
