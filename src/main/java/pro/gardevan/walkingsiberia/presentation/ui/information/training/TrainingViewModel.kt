/*
 * Holds the state for a training screen. Cities start loading as soon as the view model is
 * created, and coaches load for a chosen city id when asked. Each loader sets Loading, then turns
 * every Result its use case emits into a Data or Error State on a StateFlow the UI observes. The
 * user's city is read once on demand. Error dialogs go out as one-off events through a buffered
 * channel rather than as state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.training

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import pro.gardevan.walkingsiberia.domain.usecases.cities.GetCitiesUseCase
import pro.gardevan.walkingsiberia.domain.usecases.cities.GetUserCityUseCase
import pro.gardevan.walkingsiberia.domain.usecases.training.GetCoachesUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.cities.CityUi
import pro.gardevan.walkingsiberia.presentation.entities.training.CoachUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCity
import pro.gardevan.walkingsiberia.presentation.mappers.toUiCoach

@HiltViewModel
class TrainingViewModel @Inject constructor(
    private val getCoachesUseCase: GetCoachesUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getUserCityUseCase: GetUserCityUseCase,
) : ViewModel() {

    /**
     * Buffered so a dialog requested while nothing collects waits in the channel; receiveAsFlow
     * hands each event to a single collector, so it is shown once.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()
    private val _coaches: MutableStateFlow<State<List<CoachUi>>> = MutableStateFlow(State.DefaultState)
    val coaches: StateFlow<State<List<CoachUi>>> = _coaches
    private val _cities: MutableStateFlow<State<List<CityUi>>> = MutableStateFlow(State.DefaultState)
    val cities = _cities.asStateFlow()

    init {
        // Started here so the city list begins loading as soon as the view model exists, before
        // the screen asks for it.
        getCities()
    }

    fun getCoaches(cityId: Int): Job = viewModelScope.launch {
        // Loading is set before collection, so the UI shows progress until the use case's first
        // emission; each later result replaces the previous state.
        _coaches.update { State.LoadingState }
        getCoachesUseCase.invoke(cityId).collect { result ->
            _coaches.update {
                // Error and Failure keep any data that came with the result, so coaches can still
                // be shown beside the message; a Failure's text falls back to the throwable's
                // toString when it has no message.
                when (result) {
                    is Result.Error ->
                        State.ErrorState(result.errorMessage!!, result.data?.toUiCoach())

                    is Result.Failure ->
                        State.ErrorState(
                            result.throwable?.let { it.message ?: it.toString() }.orEmpty(),
                            result.data?.toUiCoach()
                        )

                    is Result.Success -> State.DataState(result.data!!.toUiCoach())
                }
            }
        }

    }

    fun getCities(): Job = viewModelScope.launch {
        _cities.update { State.LoadingState }
        getCitiesUseCase.invoke().collect { result ->
            _cities.update {
                // Unlike coaches, city errors carry no data, and a Failure uses only the
                // throwable's message.
                when (result) {
                    is Result.Error ->
                        State.ErrorState(result.errorMessage!!)

                    is Result.Failure ->
                        State.ErrorState(result.throwable?.message.orEmpty())

                    is Result.Success -> State.DataState(result.data!!.toUiCity())
                }
            }
        }
    }

    /**
     * Returns the first city emitted for the user, or null if there is none.
     */
    suspend fun getUserCity(): String? {
        return getUserCityUseCase().firstOrNull()
    }

    /**
     * Sent from a coroutine because send suspends once the channel's buffer is full.
     */
    fun showErrorDialog(text: String): Job = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        data class ShowErrorDialog(val text: String) : Event()
    }
}
