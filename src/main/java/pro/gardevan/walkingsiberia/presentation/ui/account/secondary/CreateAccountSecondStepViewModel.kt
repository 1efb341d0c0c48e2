/*
 * Backs the second account-creation step: it loads the current user, stores its id and category
 * through a key-value write use case, and exposes the results of loading, updating and avatar
 * changes as state flows. Setters push seven text fields in, and these are merged into one flag
 * that says whether the user may continue. Each network action first sets its flow to a loading
 * state, then maps every emitted Result to an error or data state. One-off navigation and
 * error-dialog requests travel separately through a buffered channel, so they are not replayed the
 * way state is.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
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
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.DeletePhotoUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUserUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.UpdateUserUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.UploadPhotoUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class CreateAccountSecondStepViewModel @Inject constructor(
    private val updateUserUseCase: UpdateUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase,
    private val writeIntValueUseCase: WriteIntValueUseCase,
) : ViewModel() {

    /**
     * The buffered channel keeps events sent while no screen is collecting, and receiveAsFlow
     * hands each event to only one collector, so a navigation request fires once rather than on
     * every resubscription.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _infoAboutYourself = MutableStateFlow<String>("")
    private val _telegramLink = MutableStateFlow<String>("")
    private val _instagramLink = MutableStateFlow<String>("")
    private val _vkontakteLink = MutableStateFlow<String>("")
    private val _odnoklassnikiLink = MutableStateFlow<String>("")
    private val _height = MutableStateFlow<String>("")
    private val _weight = MutableStateFlow<String>("")

    /**
     * Three separate holders keep the initial load, the profile update and the avatar upload or
     * delete from overwriting each other's loading or error status.
     */
    private val _updateUser = MutableStateFlow<State<UserUi?>>(State.DefaultState)
    private val _user = MutableStateFlow<State<UserUi?>>(State.DefaultState)
    private val _userAvatar = MutableStateFlow<State<SuccessUi?>>(State.DefaultState)

    val updateUser: StateFlow<State<UserUi?>> get() = _updateUser.asStateFlow()
    val user: StateFlow<State<UserUi?>> get() = _user.asStateFlow()
    val userAvatar: StateFlow<State<SuccessUi?>> get() = _userAvatar.asStateFlow()

    init {
        // Fetch user data when ViewModel is initialized
        fetchUser()
    }

    /**
     * Emits `true` when any of the contact/measure fields contains non-blank text.
     * Uses a variable-arity `combine` so adding/removing a field only changes the list.
     */
    val isContinueStep: Flow<Boolean> = combine(
        _infoAboutYourself, _telegramLink, _instagramLink, _vkontakteLink,
        _odnoklassnikiLink, _height, _weight,
    ) { values ->
        values.any { it.isNotBlank() }
    }

    sealed class Event {
        object NavigateToNextScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }

    /**
     * Collects the user flow until it ends. On each success that carries data, the id values are
     * written before the new state is published.
     */
    private fun fetchUser() = viewModelScope.launch {
        _user.update { State.LoadingState }
        getUserUseCase().collect { result ->
            if (result is Result.Success) {
                result.data?.let { saveUserData(it) }
            }
            val newState = when (result) {
                is Result.Error -> State.ErrorState(result.errorMessage!!)
                is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                is Result.Success -> State.DataState(result.data?.toUi())
            }
            _user.update { newState }
        }
    }

    private suspend fun saveUserData(data: User) {
        // The id is written on every successful load, but the category is written only when
        // present, so a null category leaves any category stored earlier untouched.
        writeIntValueUseCase("user_id", data.userId!!)
        data.category?.let {
            writeIntValueUseCase("user_category", it)
        }
    }

    /**
     * Every emission from the update flow replaces the state, so the last Result decides what the
     * screen sees. Two overlapping calls both write to the same holder.
     */
    fun updateUser(user: UserUi) = viewModelScope.launch {
        _updateUser.update { State.LoadingState }
        val result: Flow<Result<User>> = updateUserUseCase(user.toDomain())
        result.collect { result1 ->
            _updateUser.update {
                when (result1) {
                    is Result.Error -> State.ErrorState(result1.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result1.throwable?.message.orEmpty())
                    is Result.Success -> State.DataState(result1.data?.toUi())
                }
            }
        }
    }

    /**
     * Upload and delete share the avatar state, so if both run at once their emissions interleave
     * and the latest one wins. The success branch does not read the result's data.
     */
    fun uploadPhoto(file: File) = viewModelScope.launch {
        _userAvatar.update { State.LoadingState }
        val result: Flow<Result<Success>> = uploadPhotoUseCase(file)
        result.collect { result ->
            _userAvatar.update {
                when (result) {
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    is Result.Success -> State.DataState(toUi())
                }
            }
        }
    }

    fun deletePhoto() = viewModelScope.launch {
        _userAvatar.update { State.LoadingState }
        val result: Flow<Result<Success>> = deletePhotoUseCase()
        result.collect { result ->
            _userAvatar.update {
                when (result) {
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                    is Result.Success -> State.DataState(toUi())
                }
            }
        }
    }

    /**
     * Each setter feeds isContinueStep. For example, with all fields empty the flag is false,
     * setHeight("  ") keeps it false because blank text is ignored, and setHeight("180") turns it
     * true.
     */
    fun setInfoAboutYourself(info: String) { _infoAboutYourself.value = info }
    fun setTelegramLink(link: String) { _telegramLink.value = link }
    fun setInstagramLink(link: String) { _instagramLink.value = link }
    fun setVkontakteLink(link: String) { _vkontakteLink.value = link }
    fun setOdnoklassnikiLink(link: String) { _odnoklassnikiLink.value = link }
    fun setHeight(height: String) { _height.value = height }
    fun setWeight(weight: String) { _weight.value = weight }

    /**
     * Sending inside a coroutine lets the call return at once, even when the buffer is full and
     * send would suspend.
     */
    fun buttonContinueClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToNextScreen)
    }

    /**
     * The text goes to the dialog unchanged. Like navigation, it is delivered once, to whichever
     * collector receives it.
     */
    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }
}
