/*
 * Holds the masked phone text and sends navigation and error events to the phone entry screen.
 * setPhoneNumber feeds a state flow, and isFormValid maps each value to whether it matches the
 * complete mask. The button and error calls send events through a buffered channel that the screen
 * reads as a flow, so an event sent before the screen collects is kept until it does.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EnterPhoneNumberViewModel @Inject constructor() : ViewModel() {

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    // The field's text as the mask shows it, e.g. "+7 (912) 345-67-89"
    private val _phoneNumber = MutableStateFlow("")

    fun setPhoneNumber(phoneNumber: String) {
        _phoneNumber.value = phoneNumber
    }

    /**
     * Valid only once the mask is filled to a full number.
     */
    fun isFormValid(): Flow<Boolean> = _phoneNumber.map {
        // matches requires the whole string to fit, so "+7 (912) 345-67-8" with one digit missing
        // gives false, and so does any trailing character after a full number.
        it.matches(Regex("\\+7 \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}"))
    }

    fun continueButtonClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToNextScreen)
    }

    fun showErrorDialog(text: String): Job = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        object NavigateToNextScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
