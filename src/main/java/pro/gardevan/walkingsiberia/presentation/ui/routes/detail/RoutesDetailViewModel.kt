/*
 * Backs the route detail screen: it loads a route and toggles its like through use cases, turning
 * each Result emitted by their flows into a State for the UI. Route loading and like toggling
 * publish to separate StateFlows, so a like result never replaces the loaded route state. One-off
 * actions such as navigation and error dialogs travel through a buffered channel exposed as a flow
 * rather than as state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.routes.GetRouteByIdUseCase
import pro.gardevan.walkingsiberia.domain.usecases.routes.ToggleLikeUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi
import pro.gardevan.walkingsiberia.presentation.entities.routes.RouteUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class RoutesDetailViewModel @Inject constructor(
    private val getRoutesByIdUseCase: GetRouteByIdUseCase,
    private val toggleLikeUseCase: ToggleLikeUseCase,
) : ViewModel() {
    /**
     * Buffered so send rarely suspends; receiveAsFlow hands each event to only one collector, so
     * an event is consumed once and not replayed when the screen resubscribes.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    private val _routeById = MutableStateFlow<State<RouteUi>>(State.DefaultState)
    val routeById = _routeById.asStateFlow()

    private val _toggleLike = MutableStateFlow<State<RouteUi>>(State.DefaultState)
    val toggleLike = _toggleLike.asStateFlow()

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so overlapping calls can
     * interleave their emissions into the same state.
     */
    fun getRouteById(id: Int) = viewModelScope.launch {
        _routeById.update { State.LoadingState }

        // Every emission replaces the state; an Error or Failure still passes along any data the
        // result carries, so the screen can show it next to the message.
        getRoutesByIdUseCase.invoke(id).collect {
            _routeById.update { currentState ->
                when (it) {
                    is Result.Success -> State.DataState(it.data?.toUi())
                    is Result.Error -> State.ErrorState(it.errorMessage!!, it.data?.toUi())
                    is Result.Failure -> State.ErrorState(it.throwable?.message ?: it.throwable.toString(), it.data?.toUi())
                }
            }
        }
    }

    /**
     * Mirrors getRouteById, but its error states carry no route data.
     */
    fun toggleLike(id: Int) = viewModelScope.launch {
        _toggleLike.update { State.LoadingState }

        toggleLikeUseCase.invoke(id).collect {
            _toggleLike.update { currentState ->
                when (it) {
                    is Result.Success -> State.DataState(it.data?.toUi())
                    is Result.Error -> State.ErrorState(it.errorMessage!!)
                    is Result.Failure -> State.ErrorState(it.throwable?.message ?: it.throwable.toString())
                }
            }
        }
    }

    fun backButtonClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    fun writeReviewButtonClicked() = viewModelScope.launch {
        eventChannel.send(Event.NavigateToWriteReviewScreen)
    }

    fun listItemClicked(review: ReviewUi) = viewModelScope.launch {
        eventChannel.send(Event.NavigateToReviewDetailScreen(review))
    }

    fun showErrorDialog(text: String) = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }

    sealed class Event {
        object NavigateToPreviousScreen : Event()
        object NavigateToWriteReviewScreen : Event()
        data class NavigateToReviewDetailScreen(val review: ReviewUi) : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
