/*
 * Turns a back-button click into a one-time navigation event; receiveAsFlow gives each event to a
 * single collector once.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.about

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
class AboutAppViewModel @Inject constructor() : ViewModel() {

    /**
     * The buffered capacity lets events queue until the fragment collects them.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Launched in viewModelScope, so the send is cancelled when the view model is cleared.
     */
    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    sealed class Event {
        object NavigateToPreviousScreen : Event()
    }
}
