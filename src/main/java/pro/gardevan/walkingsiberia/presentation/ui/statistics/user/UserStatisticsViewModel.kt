/*
 * Turns the friend statistics use case's results into a state flow for the screen and sends back
 * navigation as a one-shot event. getUserStatistics first sets the loading state, then maps each
 * result the use case emits to a data or error state, so the screen sees Loading followed by every
 * emitted outcome in order. The state starts as DefaultState until the first call. Events travel
 * through a buffered channel that is read as a flow.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetFriendStatistics
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.statistics.StatisticsUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiMonth
import pro.gardevan.walkingsiberia.presentation.mappers.toUiWeek
import pro.gardevan.walkingsiberia.presentation.mappers.toUiYear

/**
 * Loads another user's statistics for every period at once; the fragment picks the period.
 */
@HiltViewModel
class UserStatisticsViewModel @Inject constructor(
    private val getFriendStatisticsUseCase: GetFriendStatistics,
) : ViewModel() {

    private val _statistics = MutableStateFlow<State<StatisticsUi>>(State.DefaultState)
    val statistics = _statistics.asStateFlow()

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Each call starts its own collection in viewModelScope, and earlier calls keep running, so
     * every running collection writes into the same state flow.
     */
    fun getUserStatistics(userId: Int): Job = viewModelScope.launch {
        _statistics.update { State.LoadingState }
        getFriendStatisticsUseCase(userId).collect { result ->
            _statistics.update {
                // Success and Error assert that their payload is non-null and throw if it is null.
                // Failure falls back to an empty message when the throwable or its message is
                // null, so it still produces an ErrorState.
                when (result) {
                    is Result.Success -> State.DataState(result.data!!.toUi())
                    is Result.Error -> State.ErrorState(result.errorMessage!!)
                    is Result.Failure -> State.ErrorState(result.throwable?.message.orEmpty())
                }
            }
        }
    }

    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    /**
     * Builds the UI model for every period at once: today's entries are mapped one by one, and
     * week, month, year and total each go through their own mapper.
     */
    private fun Statistics.toUi() = StatisticsUi(
        today = today.map { it.toUi() },
        week = week.toUiWeek(),
        month = month.toUiMonth(),
        year = year.toUiYear(),
        total = total.toUi(),
    )

    sealed class Event {
        object NavigateToPreviousScreen : Event()
    }
}
