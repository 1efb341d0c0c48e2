/*
 * Holds the state behind a routes screen and exposes it to the UI as read-only flows. Each loader
 * sets its own flow to LoadingState, collects a use-case flow and maps each Result to DataState or
 * ErrorState. Navigation and error-dialog requests go out as one-shot Events through a channel
 * rather than as state. Contact syncing takes two steps: fetchContactList reads the device
 * contacts into a shared list, then sendContactList removes duplicates and uploads them. Cities
 * start loading as soon as the ViewModel is created, and a few flags are kept in SavedStateHandle
 * or in a boolean key-value store.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes

import android.content.ContentResolver
import android.provider.ContactsContract
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.cities.GetCitiesUseCase
import pro.gardevan.walkingsiberia.domain.usecases.cities.GetUserCityUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.friends.SyncContactsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.notifications.GetNotificationsCountUseCase
import pro.gardevan.walkingsiberia.domain.usecases.routes.GetRoutesUseCase
import pro.gardevan.walkingsiberia.domain.usecases.walk.SendWalkUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.cities.CityUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.ContactUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationCountUi
import pro.gardevan.walkingsiberia.presentation.entities.routes.RouteUi
import pro.gardevan.walkingsiberia.presentation.entities.walk.WalkUi
import pro.gardevan.walkingsiberia.presentation.mappers.toDomain
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCity
import pro.gardevan.walkingsiberia.presentation.mappers.toUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiRoute
import pro.gardevan.walkingsiberia.utils.Utils

@HiltViewModel
class RoutesViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getRoutesUseCase: GetRoutesUseCase,
    private val syncContactsUseCase: SyncContactsUseCase,
    private val sendWalkUseCase: SendWalkUseCase,
    private val writeBooleanValueUseCase: WriteBooleanValueUseCase,
    private val readBooleanValueUseCase: ReadBooleanValueUseCase,
    private val getNotificationsCountUseCase: GetNotificationsCountUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getUserCityUseCase: GetUserCityUseCase,
) : ViewModel() {

    /**
     * A buffered channel holds events sent while no collector is active. receiveAsFlow hands each
     * event to a single collector, and send suspends only when the buffer is full.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _routes = MutableStateFlow<State<List<RouteUi>>>(State.DefaultState)
    /**
     * fetchContactList fills this list and sendContactList reads it, removing duplicates by
     * whatever equality ContactUi defines.
     */
    private val contactsList = mutableListOf<ContactUi>()

    private val _contacts = MutableStateFlow<State<SuccessUi>>(State.DefaultState)

    private val _walk = MutableStateFlow<State<SuccessUi>>(State.DefaultState)

    private val _notificationsCount = MutableStateFlow<State<NotificationCountUi>>(State.DefaultState)
    
    private val _cities = MutableStateFlow<State<List<CityUi>>>(State.DefaultState)

    /**
     * Kotlin runs property initialisers and init blocks in source order, so _cities must be
     * declared above this block because getCities writes to it.
     */
    init {
        getCities()
    }

    /**
     * Each getter wraps the same backing flow, so every collector sees the same values.
     */
    val routes: StateFlow<State<List<RouteUi>>> get() = _routes.asStateFlow()
    val contacts: StateFlow<State<SuccessUi>> get() = _contacts.asStateFlow()
    val walk: StateFlow<State<SuccessUi>> get() = _walk.asStateFlow()
    val notificationsCount: StateFlow<State<NotificationCountUi>> get() = _notificationsCount.asStateFlow()
    val cities: StateFlow<State<List<CityUi>>> get() = _cities.asStateFlow()

    /**
     * The value is kept in SavedStateHandle under IS_SYNC, so it survives with the saved state
     * instead of in a plain field.
     */
    fun setIsSyncContacts(isSync: Boolean) = viewModelScope.launch {
        state[IS_SYNC] = isSync
    }

    /**
     * Returns false if the flag was never set.
     */
    fun getIsSyncContacts(): Boolean = state[IS_SYNC] ?: false

    /**
     * Holds the latest route load so the next call to getRoutes can stop it.
     */
    private var routesJob: Job? = null

    /**
     * Each load keeps observing the cached routes, so a new load first stops the one before: two
     * loads would both rewrite the cache and either's results could land last.
     */
    fun getRoutes(cityId: Int) {
        val previous = routesJob
        routesJob = viewModelScope.launch {
            // The new load waits for the previous one to finish cancelling before it shows
            // Loading. Otherwise a late emission from the old job could overwrite the new state.
            previous?.cancelAndJoin()
            _routes.update { State.LoadingState }
            // Collects until the flow completes or the job is cancelled. Success requires non-null
            // data, while Error and Failure keep any data they carry next to the message.
            getRoutesUseCase(cityId).collect { result ->
                _routes.update { currentState ->
                    when (result) {
                        is Result.Success -> State.DataState(result.data!!.toUiRoute())
                        is Result.Error -> State.ErrorState(result.errorMessage!!, result.data?.toUiRoute())
                        is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty(), result.data?.toUiRoute())
                    }
                }
            }
        }
    }

    /**
     * Runs in viewModelScope and launches nothing else, so the cursor queries run on that scope's
     * dispatcher.
     */
    fun fetchContactList(cr: ContentResolver) = viewModelScope.launch {
        val cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
            null, null, null, null)
        // A null cursor counts as zero rows, so the whole loop is skipped.
        if ((cursor?.count ?: 0) > 0) {
            while (cursor != null && cursor.moveToNext()) {
                val id = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val name = cursor.getString(
                    cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME))
                // The phone table is queried only for contacts that report at least one number.
                if (cursor.getInt(cursor.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // The contact id is bound through the "?" placeholder, so only that contact's
                    // phone rows come back.
                    val pCur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id), null)
                    while (pCur != null && pCur.moveToNext()) {
                        val phoneNo = pCur.getString(pCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))
                        Log.i("RoutesViewModel", "Name: $name")
                        Log.i("RoutesViewModel", "Phone Number: ${Utils.formatNumber(phoneNo)}")
                        // A number is kept only if the formatted string is exactly "+7" followed
                        // by ten digits. For example, "+79131234567" passes, but "+7913123456"
                        // (nine digits) is dropped.
                        val r = Regex("\\+7\\d{10}")
                        if (r.matches(Utils.formatNumber(phoneNo))) {
                            // A null display name is stored as an empty string.
                            contactsList.add(ContactUi(Utils.formatNumber(phoneNo), name ?: ""))
                        }
                    }
                    pCur?.close()
                }
            }
        }
        cursor?.close()
        // Called only after every row is read, and also when nothing matched, in which case an
        // empty list is synced.
        sendContactList()
    }

    private fun sendContactList() = viewModelScope.launch {
        _contacts.update { State.LoadingState }
        // toSet keeps the first occurrence of each contact in its original order, so the uploaded
        // list follows cursor order.
        val set: Set<ContactUi> = contactsList.toSet()
        val newUniqueList: List<ContactUi> = set.toList()
        // A Success result maps to toUi() rather than to result.data, so only the fact of success
        // reaches the UI.
        syncContactsUseCase.invoke(newUniqueList.toDomain()).collect { result ->
            _contacts.update { currentState ->
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    /**
     * Same Loading-then-map pattern as the other loaders. Success and Error use !!, so a null data
     * or errorMessage there throws inside the coroutine.
     */
    fun getNotificationsCount() = viewModelScope.launch {
        _notificationsCount.update { State.LoadingState }
        getNotificationsCountUseCase().collect { result ->
            _notificationsCount.update { currentState ->
                when (result) {
                    is Result.Success -> State.DataState(result.data!!.toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }
    
    /**
     * Started from init and callable again. Each call launches its own collector and does not
     * cancel an earlier one.
     */
    fun getCities() = viewModelScope.launch {
        _cities.update { State.LoadingState }
        getCitiesUseCase().collect { result ->
            _cities.update { currentState ->
                when (result) {
                    is Result.Success -> State.DataState(result.data!!.toUiCity())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    /**
     * The walk is converted to its domain form before sending. As with contacts, Success carries
     * toUi() instead of response data.
     */
    fun sendWalk(walk: WalkUi) = viewModelScope.launch {
        _walk.update { State.LoadingState }
        sendWalkUseCase.invoke(walk.toDomain()).collect { result ->
            _walk.update { currentState ->
                when (result) {
                    is Result.Success -> State.DataState(toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }
    
    /**
     * Returns the first emitted city, or null if the flow completes without emitting.
     */
    suspend fun getUserCity() = getUserCityUseCase.invoke().firstOrNull()

    fun saveSubscribingRoutes() = viewModelScope.launch {
        // Writes only true under the key "route". Nothing in this class writes false to any of the
        // three keys.
        writeBooleanValueUseCase("route", true)
    }

    /**
     * Returns null when the stored flow completes without a value.
     */
    suspend fun getSubscribingRoutes(): Boolean? = readBooleanValueUseCase.invoke("route").firstOrNull()

    fun saveSubscribingInfo() = viewModelScope.launch {
        writeBooleanValueUseCase("info", true)
    }

    suspend fun getSubscribingInfo(): Boolean? = readBooleanValueUseCase.invoke("info").firstOrNull()

    fun saveSubscribingCompetition() = viewModelScope.launch {
        writeBooleanValueUseCase("competition", true)
    }

    suspend fun getSubscribingCompetition(): Boolean? = readBooleanValueUseCase.invoke("competition").firstOrNull()

    /**
     * The route id travels inside the event so the collector can navigate to that route's details.
     */
    fun listItemClicked(id: Int) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(id))
    }

    /**
     * Sends the same event as statisticsCardClicked, so both lead to the same destination.
     */
    fun buttonStatisticClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToStatisticScreen)
    }

    fun buttonNotificationsClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToNotificationsScreen)
    }

    fun statisticsCardClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToStatisticScreen)
    }

    /**
     * Carries the text to the collector in an event rather than keeping it in state, so it is not
     * shown again after recollection.
     */
    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    // steps * 70см / 1000
    fun calculateDistance(steps: Int): Float {
        // Gives kilometres at 0.7 m per step: 10000 steps → 7000 / 1000 → 7.0. The result is
        // Float, so very large step counts lose precision.
        return (steps.toFloat() * 0.7F) / 1000
    }

    /**
     * Because the class is sealed, a when over Event can be exhaustive without an else branch.
     */
    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
        object NavigateToStatisticScreen : Event()
        object NavigateToNotificationsScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }

    companion object {
        /**
         * The setter and getter for the contact-sync flag share this key in SavedStateHandle.
         */
        const val IS_SYNC = "is_sync"
    }
}
