/*
 * Delivers one-shot UI events to the fragment through a buffered channel exposed as a flow. With
 * receiveAsFlow each event is consumed once by a single collector, so a back press is not replayed
 * to a recreated view.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics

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
class StatisticsViewModel @Inject constructor() : ViewModel() {

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Sending inside a coroutine keeps the click handler from suspending.
     */
    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    sealed class Event {
        object NavigateToPreviousScreen : Event()
    }
}
