/*
 * Backs the profile settings screen. It loads the current user, sends profile edits and avatar
 * changes to use cases, and stores notification toggles under fixed preference keys. Each long
 * operation runs in viewModelScope, sets its flow to LoadingState first, and then maps every
 * Result the use case emits to DataState or ErrorState. updateUser reads the value that getUser
 * stored, so getUser must have reached a DataState before an edit is submitted. Navigation and
 * dialog requests travel separately from screen state, through a buffered channel exposed as
 * eventsFlow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ClearPreferencesUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.ClearAllTablesUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.DeletePhotoUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUserUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.UpdateUserUseCase
import pro.gardevan.walkingsiberia.domain.usecases.user.UploadPhotoUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.common.State.DataState
import pro.gardevan.walkingsiberia.presentation.common.State.DefaultState
import pro.gardevan.walkingsiberia.presentation.common.State.ErrorState
import pro.gardevan.walkingsiberia.presentation.common.State.LoadingState
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUi
import pro.gardevan.walkingsiberia.utils.Utils

@HiltViewModel
class ProfileSettingsViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase,
    private val writeIntValueUseCase: WriteIntValueUseCase,
    private val writeStringValueUseCase: WriteStringValueUseCase,
    private val writeBooleanValueUseCase: WriteBooleanValueUseCase,
    private val readBooleanValueUseCase: ReadBooleanValueUseCase,
    private val clearAllTablesUseCase: ClearAllTablesUseCase,
    private val clearPreferencesUseCase: ClearPreferencesUseCase,
) : ViewModel() {

    /**
     * One-shot requests for the screen to act on once, unlike the state flows, which replay their
     * latest value to new collectors.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class NavigateToDetailScreen(val itemName: String) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }

    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. Through receiveAsFlow,
     * each event reaches just one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _isEdit = MutableStateFlow(false)
    /**
     * Holds the outcome of the last save, kept apart from _user so that a failed save does not
     * replace the loaded profile.
     */
    private val _updateUser = MutableStateFlow<State<UserUi>>(DefaultState)
    private val _user = MutableStateFlow<State<UserUi>>(DefaultState)
    private val _userAvatar = MutableStateFlow<State<SuccessUi>>(DefaultState)

    val isEdit = _isEdit.asStateFlow()
    val updateUser = _updateUser.asStateFlow()
    val user = _user.asStateFlow()
    val userAvatar = _userAvatar.asStateFlow()

    /**
     * Each emission from the use case replaces the state. Error and Failure keep any data carried
     * by the result, so the screen can show that user alongside the message. A Failure without a
     * throwable message yields an empty string.
     */
    fun getUser() = viewModelScope.launch {
        _user.update { LoadingState }
        getUserUseCase().collect { userResult ->
            _user.update {
                when (userResult) {
                    is Result.Success -> DataState(userResult.data?.toUi())
                    is Result.Error -> ErrorState(
                        errorMessage = userResult.errorMessage!!,
                        data = userResult.data?.toUi(),
                    )

                    is Result.Failure -> ErrorState(
                        errorMessage = userResult.throwable?.message.orEmpty(),
                        data = userResult.data?.toUi(),
                    )
                }
            }
        }
    }

    fun updateUser(user: UserUi) = viewModelScope.launch {
        // Assumes _user currently holds a DataState, which getUser sets after a successful load.
        val curUser = (_user.value as DataState).data
        // Compare with the edited user, ignoring the fields cleared here
        if (curUser?.copy(
                userId = null,
                avatar = null,
            ) != user
        ) {
            // This point is reached only when the edit differs from the loaded user. A null
            // curUser also counts as different, so the update is sent. When nothing changed, no
            // request is made and updateUser keeps its previous state.
            _updateUser.update { LoadingState }
            updateUserUseCase(user.toDomain()).collect { userResult ->
                if (userResult is Result.Success)
                    // Preferences are written before the state changes, so this work happens
                    // before observers see the new DataState.
                    userResult.data?.let { saveUserData(it) }
                _updateUser.update {
                    when (userResult) {
                        is Result.Success -> DataState(userResult.data?.toUi())
                        is Result.Error -> ErrorState(
                            errorMessage = userResult.errorMessage!!
                        )

                        is Result.Failure -> ErrorState(
                            errorMessage = userResult.throwable?.message.orEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * The category is written only when it is non-null, so a user without one leaves any
     * previously stored category in place. The name is always rewritten from first and last name.
     */
    private suspend fun saveUserData(user: User) {
        user.category?.let {
            writeIntValueUseCase(
                key = "user_category",
                value = it
            )
        }
        writeStringValueUseCase(
            key = "user_name",
            value = Utils.fullName(user.profile.firstName, user.profile.lastName)
        )
    }

    /**
     * Avatar upload and deletion share _userAvatar, so the state shows whichever operation updated
     * it last. Success carries no user data.
     */
    fun uploadPhoto(file: File) = viewModelScope.launch {
        _userAvatar.update { LoadingState }
        uploadPhotoUseCase(file).collect { userResult ->
            _userAvatar.update {
                when (userResult) {
                    is Result.Success -> DataState(toUi())
                    is Result.Error -> ErrorState(
                        errorMessage = userResult.errorMessage!!
                    )

                    is Result.Failure -> ErrorState(
                        errorMessage = userResult.throwable?.message.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Follows the same Loading → Data or Error sequence as uploadPhoto, on the same flow.
     */
    fun deletePhoto() = viewModelScope.launch {
        _userAvatar.update { LoadingState }
        deletePhotoUseCase().collect { userResult ->
            _userAvatar.update {
                when (userResult) {
                    is Result.Success -> DataState(toUi())
                    is Result.Error -> ErrorState(
                        errorMessage = userResult.errorMessage!!
                    )

                    is Result.Failure -> ErrorState(
                        errorMessage = userResult.throwable?.message.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Clears preferences and then local tables, in that order, inside one coroutine.
     */
    fun signOut() = viewModelScope.launch {
        clearPreferencesUseCase()
        clearAllTablesUseCase()
    }

    /**
     * Edit mode is plain screen state and nothing here persists it.
     */
    fun setEdit(isEdit: Boolean) {
        _isEdit.value = isEdit
    }

    /**
     * Each subscription toggle is stored under its own boolean key. The matching getter reads the
     * same key.
     */
    fun saveSubscribingRoutes(isChecked: Boolean) = viewModelScope.launch {
        writeBooleanValueUseCase(
            key = "route",
            value = isChecked
        )
    }

    /**
     * Takes the first value the stored flow emits. If the flow emits nothing or emits null, the
     * result falls back to false.
     */
    suspend fun getSubscribingRoutes() = readBooleanValueUseCase(
        key = "route"
    ).firstOrNull() ?: false

    fun saveSubscribingInfo(isChecked: Boolean) = viewModelScope.launch {
        writeBooleanValueUseCase(
            key = "info",
            value = isChecked
        )
    }

    suspend fun getSubscribingInfo() = readBooleanValueUseCase(
        key = "info"
    ).firstOrNull() ?: false

    fun saveSubscribingCompetition(isChecked: Boolean) = viewModelScope.launch {
        writeBooleanValueUseCase(
            key = "competition",
            value = isChecked
        )
    }

    suspend fun getSubscribingCompetition() = readBooleanValueUseCase(
        key = "competition"
    ).firstOrNull() ?: false

    /**
     * Send may suspend when the buffer is full, which is why each event is launched in
     * viewModelScope instead of being sent directly.
     */
    fun buttonBackClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    /**
     * The item name is passed through unchanged, and the collecting screen decides where it leads.
     */
    fun listItemClicked(itemName: String) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(itemName))
    }

    /**
     * Lets the screen ask for an error dialog through the same event stream, so it is shown once
     * rather than replayed.
     */
    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }
}
