/*
 * ViewModel behind the code-entry screen: it runs a 30-second countdown, submits the entered code,
 * stores the returned token and user fields, and sends one-shot navigation events. The countdown
 * starts in init and updates _currentTime once a second, and currentTimeString formats that value
 * for display. doAuth and sendNotificationToken each launch a coroutine that turns each Result
 * from a use case into a State that the screen observes. Navigation and error dialogs go through a
 * buffered channel read as a flow, so each event reaches one collector once. onCleared cancels the
 * timer.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code

import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.usecases.auth.AuthUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.SendNotificationTokenUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.auth.AuthConfirmUi
import pro.gardevan.walkingsiberia.presentation.entities.auth.SendAuthToken
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationTokenUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class EnterCodeViewModel @Inject constructor(
    private val authUseCase: AuthUseCase,
    private val writeStringValueUseCase: WriteStringValueUseCase,
    private val writeBooleanValueUseCase: WriteBooleanValueUseCase,
    private val writeIntValueUseCase: WriteIntValueUseCase,
    private val sendNotificationTokenUseCase: SendNotificationTokenUseCase
) : ViewModel() {

    /**
     * Times are in milliseconds, and dividing by ONE_SECOND gives whole seconds, so the countdown
     * starts at 30000 / 1000 = 30.
     */
    companion object {
        private const val ONE_SECOND = 1000L
        private const val COUNTDOWN_TIME = 30000L
        private const val DONE = 0L
    }

    /**
     * With a BUFFERED channel, send can return before anything collects, so events sent while the
     * screen is not collecting wait in the buffer until it collects again.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    // Remaining time in seconds
    private val _currentTime = MutableStateFlow(COUNTDOWN_TIME / ONE_SECOND)
    private val currentTime: StateFlow<Long>
        get() = _currentTime

    /**
     * Each new seconds value is passed to DateUtils.formatElapsedTime, so 30 becomes "00:30" and 5
     * becomes "00:05". Because the source is a StateFlow, a new collector gets the current value
     * first.
     */
    val currentTimeString: Flow<String> = flow {
        currentTime.collect {
            emit(DateUtils.formatElapsedTime(it))
        }
    }

    /**
     * Stays in DefaultState until doAuth sets LoadingState and then a data or error state.
     */
    private val _auth = MutableStateFlow<State<AuthConfirmUi>>(State.DefaultState)
    val auth: StateFlow<State<AuthConfirmUi>>
        get() = _auth.asStateFlow()

    private val _notificationToken = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val notificationToken: StateFlow<State<SuccessUi>>
        get() = _notificationToken.asStateFlow()

    /**
     * Ticks every 1000 ms. Integer division drops the remainder, so 29500 ms left shows as 29.
     */
    private val timer: CountDownTimer = object : CountDownTimer(COUNTDOWN_TIME, ONE_SECOND) {

        override fun onTick(millisUntilFinished: Long) {
            _currentTime.value = millisUntilFinished / ONE_SECOND
        }

        // Sets exactly zero at the end, whatever the last tick showed.
        override fun onFinish() {
            _currentTime.value = DONE
        }
    }

    init {
        startTimer()
    }

    /**
     * Calling start again restarts the countdown from the full 30 seconds. It is called from init
     * and can be called again for a resend.
     */
    fun startTimer() = timer.start()

    fun doAuth(sendAuthToken: SendAuthToken) = viewModelScope.launch {
        _auth.value = State.LoadingState
        // Every emission from the use case replaces _auth, so the last Result collected decides
        // the final state.
        authUseCase.invoke(sendAuthToken.toDomain()).collect {
            when (it) {
                is Result.Success -> {
                    val data = it.data!!
                    // Both writes suspend and finish before DataState is published. An observer
                    // that reacts to success can therefore read the stored token and ids.
                    saveAccessToken(data.accessToken)
                    saveUserData(data)
                    _auth.value = State.DataState(data.toUi())
                }
                is Result.Error -> {
                    _auth.value = State.ErrorState(it.errorMessage!!)
                }
                is Result.Failure -> {
                    // A Failure whose throwable has no message gives an empty error string.
                    _auth.value = State.ErrorState(it.throwable?.message.orEmpty())
                }
            }
        }
    }

    private suspend fun saveAccessToken(accessToken: String) {
        // The value is stored under the "access_token" key.
        writeStringValueUseCase.invoke("access_token", accessToken)
    }

    private suspend fun saveUserData(data: Auth) {
        writeIntValueUseCase.invoke("user_id", data.userId)
        writeIntValueUseCase.invoke(
            "user_category",
            data.userCategory
        )
    }

    fun sendNotificationToken(notificationToken: NotificationTokenUi) = viewModelScope.launch {
        sendNotificationTokenUseCase.invoke(notificationToken.toDomain()).collect {
            _notificationToken.value = when (it) {
                is Result.Success -> {
                    State.DataState(toUi())
                }
                is Result.Error -> State.ErrorState(it.errorMessage!!)
                is Result.Failure -> State.ErrorState(it.throwable?.message.orEmpty())
            }
        }
    }

    /**
     * If isFillProfile is false, the user goes to account creation. If it is true, "is_authorized"
     * is set before navigating to routes.
     */
    fun codeEntryCompleted(isFillProfile: Boolean) = viewModelScope.launch {
        if (!isFillProfile) { // profile is not filled yet
            eventChannel.send(Event.NavigateToCreateAccountScreen)
        } else {
            writeBooleanValueUseCase.invoke("is_authorized", true)
            eventChannel.send(Event.NavigateToRoutesScreen)
        }
    }

    fun changePhoneButtonClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        object NavigateToCreateAccountScreen : Event()
        object NavigateToRoutesScreen : Event()
        object NavigateToPreviousScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops ticks from updating state after the ViewModel is cleared.
        timer.cancel()
    }
}
