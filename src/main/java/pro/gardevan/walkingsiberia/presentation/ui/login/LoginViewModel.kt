/*
 * Runs the login screen's logic. doAuth maps a SendAuthToken to its domain form, collects the
 * AuthUseCase flow, stores the access token and user ids through the write use cases, and
 * publishes each result in the auth StateFlow. sendNotificationToken follows the same
 * collect-and-map pattern into its own notificationToken StateFlow. One-off navigation and dialog
 * requests go through a buffered channel exposed as eventsFlow, and authCompleted picks the next
 * screen from isFillProfile.
 */
package pro.gardevan.walkingsiberia.presentation.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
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
class LoginViewModel @Inject constructor(
    private val authUseCase: AuthUseCase,
    private val writeStringValueUseCase: WriteStringValueUseCase,
    private val writeBooleanValueUseCase: WriteBooleanValueUseCase,
    private val writeIntValueUseCase: WriteIntValueUseCase,
    private val sendNotificationTokenUseCase: SendNotificationTokenUseCase,
) : ViewModel() {

    /**
     * The channel is buffered, so events sent while no collector is active are held until the
     * buffer is full. At that point send suspends.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * Because receiveAsFlow is used, each event is received only once, by a single collector,
     * rather than being replayed to every observer.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Starts at DefaultState and moves to LoadingState at the first doAuth call.
     */
    private val _auth: MutableStateFlow<State<AuthConfirmUi>> = MutableStateFlow(State.DefaultState)
    val auth: StateFlow<State<AuthConfirmUi>> = _auth.asStateFlow()

    private val _notificationToken: MutableStateFlow<State<SuccessUi>> =
        MutableStateFlow(State.DefaultState)
    val notificationToken: StateFlow<State<SuccessUi>> = _notificationToken.asStateFlow()

    /**
     * Each call launches a separate coroutine in viewModelScope. Repeated calls therefore collect
     * in parallel, and their results write into the same auth state.
     */
    fun doAuth(sendAuthToken: SendAuthToken) = viewModelScope.launch {
        // Loading is published before the use case is even invoked, so observers see it
        // immediately.
        _auth.update { State.LoadingState }
        val authFlow = authUseCase.invoke(sendAuthToken.toDomain())
        authFlow.collect { result ->
            _auth.update {
                // The token and ids are written before DataState is returned, so anyone observing
                // auth sees data only after they are stored. A Success with null data, or an Error
                // with no message, makes checkNotNull throw IllegalStateException and
                // ends this collection.
                when (result) {
                    is Result.Success -> {
                        val auth = checkNotNull(result.data)
                        saveAccessToken(auth.accessToken)
                        saveUserData(result.data)
                        val data = auth.toUi()
                        State.DataState(data)
                    }
                    is Result.Error -> State.ErrorState(checkNotNull(result.errorMessage))
                    is Result.Failure -> {
                        val message = result.throwable?.message
                        // If the exception has no message, its toString text is used instead. If
                        // there is no throwable at all, the error text is an empty string.
                        State.ErrorState(message ?: result.throwable?.toString().orEmpty())
                    }
                }
            }
        }
    }

    /**
     * The token is stored under the fixed key access_token.
     */
    private suspend fun saveAccessToken(accessToken: String) {
        writeStringValueUseCase.invoke("access_token", accessToken)
    }

    /**
     * The two ids are written one after the other, user_id first and then user_category.
     */
    private suspend fun saveUserData(data: Auth) {
        writeIntValueUseCase.invoke("user_id", data.userId)
        writeIntValueUseCase.invoke("user_category", data.userCategory)
    }

    /**
     * Unlike doAuth, this path never sets a LoadingState. The state stays at DefaultState until
     * the first result arrives.
     */
    fun sendNotificationToken(notificationToken: NotificationTokenUi) = viewModelScope.launch {
        val notificationFlow = sendNotificationTokenUseCase.invoke(notificationToken.toDomain())
        notificationFlow.collect { result ->
            _notificationToken.update {
                // Errors are mapped the same way as in doAuth. A null errorMessage throws
                // IllegalStateException and stops the collection.
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(checkNotNull(result.errorMessage))
                    is Result.Failure -> {
                        val message = result.throwable?.message
                        State.ErrorState(message ?: result.throwable?.toString().orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Sending happens inside a launched coroutine because send can suspend when the buffer is
     * full.
     */
    fun buttonContinueClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToNextScreen)
    }

    /**
     * Only the filled-profile branch stores is_authorized as true. The other branch writes nothing
     * and just requests the create-account screen.
     */
    fun authCompleted(isFillProfile: Boolean) = viewModelScope.launch {
        if (isFillProfile) {
            writeBooleanValueUseCase.invoke("is_authorized", true)
            eventChannel.send(Event.NavigateToRoutesScreen)
        } else {
            eventChannel.send(Event.NavigateToCreateAccountScreen)
        }
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    /**
     * The event set is sealed. A when over Event can then cover all four cases without an else
     * branch.
     */
    sealed class Event {
        object NavigateToNextScreen : Event()
        object NavigateToCreateAccountScreen : Event()
        object NavigateToRoutesScreen : Event()
        /**
         * Carries the dialog text that was passed to showErrorDialog.
         */
        data class ShowErrorDialog(val text: String) : Event()
    }
}
