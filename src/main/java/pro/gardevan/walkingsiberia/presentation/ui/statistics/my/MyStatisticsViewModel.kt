/*
 * Loads the user's statistics for the statistics screen and shows a manual refresh as it runs.
 * Five use-case flows (today, week, month, year, total) are each mapped to UI models and turned
 * into a StateFlow that starts as null. refreshMyStatistics sets refreshStatistics to Loading and
 * then updates it with each result that the refresh use case emits. The five statistics flows and
 * the refresh state never read each other. Any link between a refresh and new statistics goes
 * through the use cases, not through this class.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.my

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetMonthStatisticsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetTodayStatisticsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetTotalStatisticsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetWeekStatisticsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetYearStatisticsUseCase
import pro.gardevan.walkingsiberia.domain.usecases.statistics.RefreshMyStatisticsUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.MonthStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TodayStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TotalStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.WeekStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.YearStatisticsUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUiMonth
import pro.gardevan.walkingsiberia.presentation.mappers.toUiWeek
import pro.gardevan.walkingsiberia.presentation.mappers.toUiYear

@HiltViewModel
class MyStatisticsViewModel @Inject constructor(
    private val refreshMyStatisticsUseCase: RefreshMyStatisticsUseCase,
    getTodayStatisticsUseCase: GetTodayStatisticsUseCase,
    getWeekStatisticsUseCase: GetWeekStatisticsUseCase,
    getMonthStatisticsUseCase: GetMonthStatisticsUseCase,
    getYearStatisticsUseCase: GetYearStatisticsUseCase,
    getTotalStatisticsUseCase: GetTotalStatisticsUseCase,
    ) : ViewModel() {

        /**
         * Starts in DefaultState and is written only by refreshMyStatistics, so the UI can tell
         * "never refreshed" apart from loading, success or error.
         */
        private val _refreshStatistics = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
        val refreshStatistics = _refreshStatistics.asStateFlow()

        /**
         * Null means no value has arrived yet. WhileSubscribed(5000) collects the use-case flow
         * only while someone observes it. It keeps collecting for 5000 ms after the last observer
         * leaves, so a screen that resubscribes within that window does not restart the upstream.
         */
        val todayStatistics: StateFlow<TodayStatisticsUi?> = getTodayStatisticsUseCase().map { todayStatisticsData ->
            todayStatisticsData.toUi()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        )

        /**
         * The same sharing rules as todayStatistics apply here. The difference is that the data is
         * mapped with toUiWeek into a list, so null still means "not loaded yet" rather than an
         * empty list.
         */
        val weekStatistics: StateFlow<List<WeekStatisticsUi>?> = getWeekStatisticsUseCase().map { weekStatisticsData ->
            weekStatisticsData.toUiWeek()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        )

        val monthStatistics: StateFlow<List<MonthStatisticsUi>?> = getMonthStatisticsUseCase().map { monthStatisticsData ->
            monthStatisticsData.toUiMonth()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        )

        val yearStatistics: StateFlow<List<YearStatisticsUi>?> = getYearStatisticsUseCase().map { yearStatisticsData ->
            yearStatisticsData.toUiYear()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        )

        val totalStatistics: StateFlow<TotalStatisticsUi?> = getTotalStatisticsUseCase().map { totalStatisticsData ->
            totalStatisticsData.toUi()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        )

        /**
         * Each call launches a new coroutine and returns its Job, so a caller can cancel or join
         * it. Two overlapping calls both write to the same state, and whichever updates last is
         * what the UI sees.
         */
        fun refreshMyStatistics(): Job = viewModelScope.launch {
            // Loading is published before collection starts, so the UI shows progress even if the
            // use case takes a while to emit its first result.
            _refreshStatistics.update { State.LoadingState }
            refreshMyStatisticsUseCase().collect { result ->
                _refreshStatistics.update {
                    // Every emission replaces the previous state. A refresh flow that emits
                    // several results therefore leaves only the last one visible.
                    when (result) {
                        is Result.Success -> {
                            State.DataState(toUi())
                        }
                        is Result.Error -> {
                            State.ErrorState(result.errorMessage!!)
                        }
                        is Result.Failure -> {
                            // A Failure with no throwable, or with a throwable whose message is
                            // null, still becomes an ErrorState, but with an empty message string.
                            State.ErrorState(result.throwable?.message.orEmpty())
                        }
                    }
                }
            }
        }
}
