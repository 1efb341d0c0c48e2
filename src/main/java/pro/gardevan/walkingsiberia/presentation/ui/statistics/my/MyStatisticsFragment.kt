/*
 * Shows the user's walking statistics as a column chart and a card with step and distance totals.
 * The period comes from a chip group (today, week, month or year) and the metric from a toggle
 * group (steps, kilometers or calories). On start the fragment asks the view model to refresh,
 * then switches between the chart and a progress bar as the load state changes. Each period has an
 * observe function that collects its view model stream and draws only while its own chip is
 * checked, filling the card and rebuilding the chart data. The chosen metric lives in chartState,
 * so chartState must be set before an observe function runs.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.my

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import dagger.hilt.android.AndroidEntryPoint
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentMyStatisticBinding
import pro.gardevan.walkingsiberia.extensions.dayOfWeek
import pro.gardevan.walkingsiberia.extensions.getMonthName
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.roundedWithAbbreviations
import pro.gardevan.walkingsiberia.extensions.shortFormat
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.statistics.MonthStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TodayStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.WeekStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.YearStatisticsUi

@AndroidEntryPoint(Fragment::class)
class MyStatisticsFragment : Hilt_MyStatisticsFragment(R.layout.fragment_my_statistic) {

    private val viewBinding: FragmentMyStatisticBinding by viewBinding(FragmentMyStatisticBinding::bind)
    private val viewModel: MyStatisticsViewModel by viewModels()

    /**
     * Current metric, read by every series builder and by setSeriesName. It starts at STEPS, so
     * the first chart shows steps until a toggle button changes it.
     */
    private var chartState: ChartType = ChartType.STEPS
    /**
     * Holds the series from the most recent redraw. Each setUp…Chart method replaces it before
     * calling setUpChart.
     */
    private var series: Array<Any?> = arrayOf()
    /**
     * Holds the x-axis labels from the most recent redraw. They are built from the same list as
     * series, so labels and bars line up index by index.
     */
    private var categories: Array<String> = arrayOf()
    /**
     * Stays empty until setUpGradientColor runs. setUpUi calls it before registering any observer,
     * so no series is built with an empty color map.
     */
    private var gradientColor: Map<String, Any> = mapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so statistics are reloaded each time the screen
        // returns to the foreground.
        refreshStatistics()
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        // Must come before observeTodayStatistics, because the today observer may draw at once and
        // needs gradientColor already set.
        setUpGradientColor()
        observeTodayStatistics()
        setUpClicks()
    }

    /**
     * Turns a color int into a "#rrggbb" string by masking off the alpha byte. For example,
     * 0xFF1E88E5 and 0x00ffffff gives 0x1E88E5, which formats as "#1e88e5". %06x keeps leading
     * zeros and uses lowercase hex.
     */
    private fun setUpGradientColor() {
        val startColor = "#" + String.format("%06x",
            ContextCompat.getColor(requireContext(), R.color.gradient_blue_light) and 0x00ffffff
        )
        val endColor = "#" + String.format("%06x",
            ContextCompat.getColor(requireContext(), R.color.gradient_blue) and 0x00ffffff
        )
        gradientColor = AAGradientColor.linearGradient(startColor, endColor)
    }

    private fun refreshStatistics() {
        viewModel.refreshMyStatistics()
        // Only the load state is handled here. The chart data itself arrives through the separate
        // period observers.
        viewModel.refreshStatistics.observeWithLifecycle(
            this,
            Lifecycle.State.STARTED
        ) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.aaChartView.isVisible = false
                    viewBinding.progressBar.isVisible = true
                }

                is State.DataState -> {
                    viewBinding.aaChartView.isVisible = true
                    viewBinding.progressBar.isVisible = false
                }

                is State.ErrorState -> {
                    // On error the chart stays visible, so whatever was drawn last remains on
                    // screen while the card is reset below.
                    viewBinding.aaChartView.isVisible = true
                    viewBinding.progressBar.isVisible = false
                    // Resets the card to zero steps and zero distance, so totals from an earlier
                    // load are not left on screen.
                    updateStatisticsCardUi(steps = 0, distance = 0.0)
                    Log.d(TAG, "observeRoutesData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * The distance is formatted to two decimals before it goes into distance_with_km. For example,
     * 3.456 becomes "3.46". String.format uses the default locale, so the decimal separator can be
     * a comma.
     */
    private fun updateStatisticsCardUi(steps: Int, distance: Double) {
        viewBinding.statisticCard.tvSteps.text = steps.roundedWithAbbreviations()
        viewBinding.statisticCard.tvDistance.text =
            getString(R.string.distance_with_km, String.format("%.2f", distance))
    }

    private fun setUpClicks() {
        // The listener reads toggleButton.checkedButtonId rather than checkedId. If no button is
        // checked, no branch matches and nothing is redrawn. Each branch sets the metric first and
        // then re-observes the currently checked period, which redraws that period with the new
        // metric.
        viewBinding.toggleGroupChartState.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            when (toggleButton.checkedButtonId) {
                R.id.btn_calories -> {
                    chartState = ChartType.CALORIES
                    when (viewBinding.chipGroup.checkedChipId) {
                        R.id.chip_month -> observeMonthStatistics()
                        R.id.chip_week -> observeWeekStatistics()
                        R.id.chip_year -> observeYearStatistics()
                        R.id.chip_today -> observeTodayStatistics()
                    }
                }

                R.id.btn_kilometers -> {
                    chartState = ChartType.KILOMETERS
                    when (viewBinding.chipGroup.checkedChipId) {
                        R.id.chip_month -> observeMonthStatistics()
                        R.id.chip_week -> observeWeekStatistics()
                        R.id.chip_year -> observeYearStatistics()
                        R.id.chip_today -> observeTodayStatistics()
                    }
                }

                R.id.btn_steps -> {
                    chartState = ChartType.STEPS
                    when (viewBinding.chipGroup.checkedChipId) {
                        R.id.chip_month -> observeMonthStatistics()
                        R.id.chip_week -> observeWeekStatistics()
                        R.id.chip_year -> observeYearStatistics()
                        R.id.chip_today -> observeTodayStatistics()
                    }
                }
            }
        }

        // A period change keeps chartState as it is and only switches which stream is observed and
        // drawn.
        viewBinding.chipGroup.setOnCheckedStateChangeListener { chipGroup, checkedIds ->
            when (chipGroup.checkedChipId) {
                R.id.chip_month -> observeMonthStatistics()
                R.id.chip_week -> observeWeekStatistics()
                R.id.chip_year -> observeYearStatistics()
                R.id.chip_today -> observeTodayStatistics()
            }
        }
    }

    private fun observeTodayStatistics() {
        // Every call registers another collector. The takeIf guard means that null values, and
        // values that arrive while a different chip is checked, never touch the card or the chart.
        viewModel.todayStatistics.observeWithLifecycle(this, Lifecycle.State.STARTED) { statistics ->
            statistics?.takeIf { viewBinding.chipGroup.checkedChipId == R.id.chip_today }?.let {
                updateStatisticsCardUi(steps = it.steps, distance = it.km)
                setUpTodayChart(it)
            }
        }
    }

    private fun setUpTodayChart(todayStatistics: TodayStatisticsUi) {
        series = createTodaySeries(todayStatistics)
        categories = arrayOf(getString(R.string.today_text))
        setUpChart(series, categories)
    }

    /**
     * Builds a single-element series, paired with a single "today" category. The else branch
     * covers CALORIES.
     */
    private fun createTodaySeries(todayStatistics: TodayStatisticsUi): Array<Any?> {
        return arrayOf(
            AASeriesElement().name(setSeriesName()).color(gradientColor).data(
                arrayOf<Any>(
                    when (chartState) {
                        ChartType.STEPS -> todayStatistics.steps
                        ChartType.KILOMETERS -> todayStatistics.km
                        else -> todayStatistics.calories
                    }
                )
            )
        )
    }

    private fun observeWeekStatistics() {
        viewModel.weekStatistics.observeWithLifecycle(this, Lifecycle.State.STARTED) { statistics ->
            statistics?.takeIf { viewBinding.chipGroup.checkedChipId == R.id.chip_week }?.let {
                // The card totals are sums over all days in the list. An empty list gives 0 steps
                // and 0.0 km.
                updateStatisticsCardUi(steps = it.sumOf { it.steps }, distance = it.sumOf { it.km })
                setUpWeekChart(it)
            }
        }
    }

    private fun setUpWeekChart(weekStatistics: List<WeekStatisticsUi>) {
        series = createWeekSeries(weekStatistics)
        categories = createWeekCategories(weekStatistics)
        setUpChart(series, categories)
    }

    /**
     * Builds one bar per list element, in list order. The metric is picked from chartState, with
     * else covering CALORIES.
     */
    private fun createWeekSeries(weekStatistics: List<WeekStatisticsUi>): Array<Any?> {
        return arrayOf(
            AASeriesElement().name(setSeriesName()).color(gradientColor).data(
                when (chartState) {
                    ChartType.STEPS -> weekStatistics.map { it.steps }.toTypedArray()
                    ChartType.KILOMETERS -> weekStatistics.map { it.km }.toTypedArray()
                    else -> weekStatistics.map { it.calories }.toTypedArray()
                }
            )
        )
    }

    private fun createWeekCategories(weekStatistics: List<WeekStatisticsUi>): Array<String> {
        // toDate gives a nullable value and !! throws if it is null, so every entry's date must
        // parse or the fragment crashes while drawing.
        return weekStatistics.map { it.date.toDate()!!.dayOfWeek() }.toTypedArray()
    }

    private fun observeMonthStatistics() {
        viewModel.monthStatistics.observeWithLifecycle(this, Lifecycle.State.STARTED) { statistics ->
            statistics?.takeIf { viewBinding.chipGroup.checkedChipId == R.id.chip_month }?.let {
                // Totals for the card come from summing every entry in the month list, the same
                // way as the week totals.
                updateStatisticsCardUi(steps = it.sumOf { it.steps }, distance = it.sumOf { it.km })
                setUpMonthChart(it)
            }
        }
    }

    private fun setUpMonthChart(monthStatistics: List<MonthStatisticsUi>) {
        series = createMonthSeries(monthStatistics)
        categories = createMonthCategories(monthStatistics)
        setUpChart(series, categories)
    }

    /**
     * Builds one bar per entry, in the same order that createMonthCategories uses for its labels.
     */
    private fun createMonthSeries(monthStatistics: List<MonthStatisticsUi>): Array<Any?> {
        return arrayOf(
            AASeriesElement().name(setSeriesName()).color(gradientColor).data(
                when (chartState) {
                    ChartType.STEPS -> monthStatistics.map { it.steps }.toTypedArray()
                    ChartType.KILOMETERS -> monthStatistics.map { it.km }.toTypedArray()
                    else -> monthStatistics.map { it.calories }.toTypedArray()
                }
            )
        )
    }

    private fun createMonthCategories(monthStatistics: List<MonthStatisticsUi>): Array<String> {
        // Labels each bar with shortFormat of its parsed date. A date that does not parse throws
        // here, as in the week labels.
        return monthStatistics.map { it.date.toDate()!!.shortFormat() }.toTypedArray()
    }

    private fun observeYearStatistics() {
        viewModel.yearStatistics.observeWithLifecycle(this, Lifecycle.State.STARTED) { statistics ->
            statistics?.takeIf { viewBinding.chipGroup.checkedChipId == R.id.chip_year }?.let {
                // The yearly card shows the sum over every entry in the list.
                updateStatisticsCardUi(steps = it.sumOf { it.steps }, distance = it.sumOf { it.km })
                setUpYearChart(it)
            }
        }
    }

    private fun setUpYearChart(yearStatistics: List<YearStatisticsUi>) {
        series = createYearSeries(yearStatistics)
        categories = createYearCategories(yearStatistics)
        setUpChart(series, categories)
    }

    /**
     * Builds one bar per entry of the year list, with the metric chosen by chartState.
     */
    private fun createYearSeries(yearStatistics: List<YearStatisticsUi>): Array<Any?> {
        return arrayOf(
            AASeriesElement().name(setSeriesName()).color(gradientColor).data(
                when (chartState) {
                    ChartType.STEPS -> yearStatistics.map { it.steps }.toTypedArray()
                    ChartType.KILOMETERS -> yearStatistics.map { it.km }.toTypedArray()
                    else -> yearStatistics.map { it.calories }.toTypedArray()
                }
            )
        )
    }

    /**
     * Gives the series name for the current metric. It reads chartState at build time, so a series
     * takes the name of whichever metric was active when it was created.
     */
    private fun setSeriesName(): String = when (chartState) {
        ChartType.STEPS -> getString(R.string.steps_text)
        ChartType.KILOMETERS -> getString(R.string.kilometers_text)
        else -> getString(R.string.calories_text)
    }

    private fun createYearCategories(yearStatistics: List<YearStatisticsUi>): Array<String> {
        // Labels each bar with the month name of its parsed date. This relies on each date
        // parsing, like the other label builders.
        return yearStatistics.map { it.date.toDate()!!.getMonthName() }.toTypedArray()
    }

    private fun setUpChart(series: Array<Any?>, categories: Array<String>) {
        // Rebuilds the whole chart model on every call. The legend is off because there is a
        // single series, data labels are drawn on each column, and the y-axis title is empty.
        val aaChartModel : AAChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.background))
            .dataLabelsEnabled(true)
            .dataLabelsStyle(
                AAStyle.style(
                    "#082238",
                    12f,
                    AAChartFontWeightType.Regular,
                )
            )
            .gradientColorEnable(true)
            .legendEnabled(false)
            .yAxisTitle("")
            .categories(categories)
            .series(series)
        // Draws the chart from the new model on every update, replacing the previous chart in
        // place.
        viewBinding.aaChartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * These three values are what the toggle buttons select. Every when over ChartType treats
     * CALORIES as the else case.
     */
    private enum class ChartType {
        STEPS,
        KILOMETERS,
        CALORIES
    }

    companion object {

        /**
         * Used only as the log tag for the error branch in refreshStatistics.
         */
        private const val TAG = "MyStatisticsFragment"

        @JvmStatic
        fun newInstance() = MyStatisticsFragment()
    }
}
