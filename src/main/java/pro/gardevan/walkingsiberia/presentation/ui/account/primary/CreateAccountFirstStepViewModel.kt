/*
 * Backs the first account-creation form: the screen pushes each field through the setters into its
 * own state flow, and isFormValid recombines all six into one validity flag whenever any of them
 * changes. Saving goes through updateUser, which publishes Loading, then one data or error state
 * per result from the update use case. One-off actions such as navigation or an error dialog
 * travel as Events over a channel, so they are not replayed to new collectors.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.UpdateUserUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class CreateAccountFirstStepViewModel @Inject constructor(
    private val updateUserUseCase: UpdateUserUseCase,
    private val writeBooleanValueUseCase: WriteBooleanValueUseCase
) : ViewModel() {

    /**
     * Buffered so send rarely suspends; receiveAsFlow hands each event to a single collector once,
     * unlike a StateFlow, which would replay the last value.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private val _firstName = MutableStateFlow("")
    private val _lastName = MutableStateFlow("")
    private val _city = MutableStateFlow("")
    private val _date = MutableStateFlow("")
    /**
     * Email and phone start as empty strings, not null, so the form stays invalid until the screen
     * sets them to null or to a well-formed value: an empty email fails isNotEmpty and an empty
     * phone fails the pattern.
     */
    private val _email = MutableStateFlow<String?>("")
    private val _phoneNumber = MutableStateFlow<String?>("")

    private val _user = MutableStateFlow<State<UserUi>>(State.DefaultState)

    /**
     * Emits once every source has a value and again on any change; the indexes read below must
     * follow the order of this list.
     */
    val isFormValid: Flow<Boolean> = combine(
        listOf(
            _firstName,
            _lastName,
            _city,
            _phoneNumber,
            _date,
            _email
        )
    ) { values ->
        val firstName = values[0]
        val lastName = values[1]
        val city = values[2]
        val phoneNumber = values[3]
        val date = values[4]
        val email = values.last()

        val isFirstNameValid = !firstName.isNullOrBlank()
        val isLastNameValid = !lastName.isNullOrBlank()
        val isValidCity = !city.isNullOrBlank()
        // A missing phone number or e-mail counts as valid
        val isPhoneNumberValid = phoneNumber?.matches(Regex("\\+7 \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}")) ?: true
        val isDateValid = !date.isNullOrBlank()
        val isEmailValid = email?.let { it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: true

        isFirstNameValid && isLastNameValid && isValidCity && isPhoneNumberValid && isDateValid && isEmailValid
    }

    val user: StateFlow<State<UserUi>>
        get() = _user.asStateFlow()

    /**
     * Each result the use case emits replaces the state; a null error message or throwable message
     * becomes an ErrorState with empty text.
     */
    fun updateUser(user: UserUi): Job = viewModelScope.launch {
        _user.update { State.LoadingState }
        updateUserUseCase.invoke(user.toDomain()).collect { result ->
            _user.update {
                when (result) {
                    is Result.Success -> {
                        // The authorized flag is written only on success, before the data state is
                        // published.
                        writeBooleanValueUseCase.invoke("is_authorized", true)
                        State.DataState(result.data?.toUi())
                    }

                    is Result.Error -> State.ErrorState(result.errorMessage ?: "")

                    is Result.Failure -> State.ErrorState(result.throwable?.message ?: "")
                }
            }
        }
    }

    fun setFirstName(firstName: String) {
        _firstName.value = firstName
    }

    fun setLastName(lastName: String) {
        _lastName.value = lastName
    }

    fun setCity(city: String) {
        _city.value = city
    }

    fun setPhoneNumber(phoneNumber: String?) {
        _phoneNumber.value = phoneNumber
    }

    fun setDate(date: String) {
        _date.value = date
    }

    fun setEmail(email: String?) {
        _email.value = email
    }

    fun buttonContinueClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToNextScreen)
    }

    fun showErrorDialog(text: String): Job = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        object NavigateToNextScreen : Event()
        data class ShowErrorDialog(val text: String): Event()
    }
}
