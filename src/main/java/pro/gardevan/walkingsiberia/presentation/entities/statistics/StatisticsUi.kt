/*
 * Groups the dated entry lists for today, week, month and year with one overall total.
 */
package pro.gardevan.walkingsiberia.presentation.entities.statistics

data class StatisticsUi(
    val today: List<TodayStatisticsUi>,
    val week: List<WeekStatisticsUi>,
    val month: List<MonthStatisticsUi>,
    val year: List<YearStatisticsUi>,
    val total: TotalStatisticsUi
)
