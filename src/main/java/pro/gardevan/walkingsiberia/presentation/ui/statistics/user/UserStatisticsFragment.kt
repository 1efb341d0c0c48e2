/*
 * Shows one user's walking statistics as a column chart and a totals card, for one of four periods
 * (today, week, month, year) and one of three metrics (steps, kilometres, calories). When the view
 * is created it builds the chart gradient, asks the view model to load statistics for the user id
 * from the navigation args, wires the controls, and then collects the statistics state and the
 * navigation events while the fragment is at least STARTED. Each DataState is cached in lastData
 * and handed to updateUi, which reads the checked chip and chartState to sum totals, build the
 * series and categories, and redraw the chart. The toggle and chip listeners only change selection
 * state and redraw from lastData. A back click goes through the view model, which emits an event
 * that the fragment turns into navigateUp.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentUserStatisticsBinding
import pro.gardevan.walkingsiberia.extensions.dayOfWeek
import pro.gardevan.walkingsiberia.extensions.getMonthName
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.roundedWithAbbreviations
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.extensions.shortFormat
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.statistics.MonthStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.StatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TodayStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.WeekStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.YearStatisticsUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator

/**
 * The layout passed to the base constructor is the one the viewBinding delegate binds to.
 */
@AndroidEntryPoint(Fragment::class)
class UserStatisticsFragment : Hilt_UserStatisticsFragment(R.layout.fragment_user_statistics) {

    /**
     * The metric the chart plots; every when over it treats anything other than STEPS or
     * KILOMETERS as calories.
     */
    private enum class ChartType {
        STEPS, KILOMETERS, CALORIES,
    }

    /**
     * Used only to navigate up when the view model emits NavigateToPreviousScreen.
     */
    @Inject
    lateinit var navigator: AppNavigator

    private val viewBinding by viewBinding(FragmentUserStatisticsBinding::bind)
    private val viewModel by viewModels<UserStatisticsViewModel>()
    /**
     * Supplies userId for loading and name for the header text.
     */
    private val args by navArgs<UserStatisticsFragmentArgs>()

    /**
     * Starts at STEPS and is changed only by the toggle listener; the series builders and
     * setSeriesName read it on every redraw.
     */
    private var chartState = ChartType.STEPS
    /**
     * Overwritten by each updateUi call; if no chip branch matches, the previous values are drawn
     * again.
     */
    private var series: Array<Any> = arrayOf()
    private var categories: Array<String> = arrayOf()
    /**
     * Stays an empty map until setUpGradientColor runs, so it must be filled before any series is
     * built.
     */
    private var gradientColor = mapOf<String, Any>()
    /**
     * The data of the latest DataState, or null while loading or after an error.
     */
    private var lastData: StatisticsUi? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the keyboard is also closed when returning to this screen.
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        // Runs first because every createXSeries call reads gradientColor.
        setUpGradientColor()
        getUserStatistics()
        setUpClicks()
        observeStatistics()
        subscribeToEvents()
    }

    private fun setUpGradientColor() {
        // Masking with 0x00ffffff drops the alpha byte so "%06x" yields exactly six hex digits;
        // for example 0xFF1E88E5 becomes "#1e88e5".
        val topColor = "#${String.format("%06x",
            ContextCompat.getColor(
                requireContext(),
                R.color.gradient_blue_light,
            ) and 0x00ffffff,
        )}"
        val bottomColor = "#${String.format("%06x",
            ContextCompat.getColor(
                requireContext(),
                R.color.gradient_blue,
            ) and 0x00ffffff,
        )}"

        // The two hex strings become a linear gradient from topColor to bottomColor, applied to
        // every series.
        gradientColor = AAGradientColor.linearGradient(topColor, bottomColor)
    }

    private fun getUserStatistics() = viewModel.getUserStatistics(args.userId)

    private fun setUpClicks() = with(viewBinding) {
        // The chart reads chartState when it is drawn, so the field is set before the chart is
        // redrawn.
        toggleGroupChartState.addOnButtonCheckedListener { group, _, _ ->
            when (group.checkedButtonId) {
                R.id.btn_calories -> chartState = ChartType.CALORIES
                R.id.btn_kilometers -> chartState = ChartType.KILOMETERS
                R.id.btn_steps -> chartState = ChartType.STEPS
            }
            // Redrawing from the latest data shows the new metric.
            lastData?.let { updateUi(it) }
        }
        // The checked chip is read inside updateUi, so redrawing is enough to switch the
        // period.
        chipGroup.setOnCheckedStateChangeListener { _, _ ->
            lastData?.let { updateUi(it) }
        }
        btnBack.setSafeOnClickListener {
            onButtonBackClicked()
        }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    /**
     * Hides the chart behind a progress bar while loading, draws on data, and falls back to a
     * zeroed card on error.
     */
    private fun observeStatistics() {
        viewModel.statistics.observeWithLifecycle(
            this@UserStatisticsFragment,
            Lifecycle.State.STARTED,
        ) { state ->
            when (state) {
                is State.LoadingState -> {
                    // Clearing the cache stops toggle or chip changes during loading from
                    // redrawing the old data.
                    lastData = null
                    viewBinding.aaChartView.isVisible = false
                    viewBinding.progressBar.isVisible = true
                }
                is State.DataState -> {
                    viewBinding.aaChartView.isVisible = true
                    viewBinding.progressBar.isVisible = false
                    lastData = state.data
                    // The !! throws if a DataState carries null data.
                    updateUi(state.data!!)
                }
                is State.ErrorState -> {
                    lastData = null
                    // On error the chart is shown but not redrawn, so it keeps whatever it last
                    // drew, while the card shows 0 steps and "0.00" km.
                    viewBinding.aaChartView.isVisible = true
                    viewBinding.progressBar.isVisible = false
                    updateStatisticsCardUi(0, 0.0)
                    // The error message only goes to the debug log; nothing else is shown for it.
                    Log.d(TAG, "observeStatisticsData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    /**
     * Picks the list for the checked chip, sums its steps and km into the card, shows the empty
     * text when that list has no entries, builds series and categories from the same list, and
     * redraws.
     */
    private fun updateUi(data: StatisticsUi) = with(viewBinding) {
        var totalSteps: Int
        var totalKm: Double
        tvUserName.text = args.name

        // If no chip is checked, ChipGroup reports View.NO_ID, no branch runs, the card is left
        // unchanged and the previous series and categories are redrawn.
        when (chipGroup.checkedChipId) {
            R.id.chip_today -> {
                totalSteps = 0
                totalKm = 0.0
                // For example, today entries with 1200 and 800 steps give a card total of 2000.
                data.today.forEach { totalSteps += it.steps }
                data.today.forEach { totalKm += it.km }
                updateStatisticsCardUi(totalSteps, totalKm)

                tvEmptyStatistics.isVisible = data.today.isEmpty()
                series = createTodaySeries(data.today)
                // The today period always gets a single category, whatever the number of points in
                // its series.
                categories = arrayOf(getString(R.string.today_text))
            }
            R.id.chip_week -> {
                totalSteps = 0
                totalKm = 0.0
                data.week.forEach { totalSteps += it.steps }
                data.week.forEach { totalKm += it.km }
                updateStatisticsCardUi(totalSteps, totalKm)

                tvEmptyStatistics.isVisible = data.week.isEmpty()
                series = createWeekSeries(data.week)
                categories = createWeekCategories(data.week)
            }
            R.id.chip_month -> {
                totalSteps = 0
                totalKm = 0.0
                data.month.forEach { totalSteps += it.steps }
                data.month.forEach { totalKm += it.km }
                updateStatisticsCardUi(totalSteps, totalKm)

                tvEmptyStatistics.isVisible = data.month.isEmpty()
                series = createMonthSeries(data.month)
                categories = createMonthCategories(data.month)
            }
            R.id.chip_year -> {
                totalSteps = 0
                totalKm = 0.0
                data.year.forEach { totalSteps += it.steps }
                data.year.forEach { totalKm += it.km }
                updateStatisticsCardUi(totalSteps, totalKm)

                tvEmptyStatistics.isVisible = data.year.isEmpty()
                series = createYearSeries(data.year)
                categories = createYearCategories(data.year)
            }
        }
        setUpChart(series, categories)
    }

    /**
     * Steps go through the abbreviation extension; distance is shown with two decimals in the
     * default locale, so 3.456 becomes "3.46".
     */
    private fun updateStatisticsCardUi(steps: Int, distance: Double) = with(viewBinding) {
        statisticCard.tvSteps.text = steps.roundedWithAbbreviations()
        statisticCard.tvDistance.text = getString(
            R.string.distance_with_km,
            String.format("%.2f", distance),
        )
    }

    /**
     * Each series builder emits one value per entry, in list order, so the points line up with the
     * categories built from the same list.
     */
    private fun createTodaySeries(todayStatistics: List<TodayStatisticsUi>) = arrayOf<Any>(
        AASeriesElement()
            .name(setSeriesName())
            .color(gradientColor)
            .data(
                when (chartState) {
                    ChartType.STEPS -> todayStatistics.map { it.steps }.toTypedArray<Any>()
                    ChartType.KILOMETERS -> todayStatistics.map { it.km }.toTypedArray<Any>()
                    else -> todayStatistics.map { it.calories }.toTypedArray<Any>()
                },
            ),
    )

    private fun createWeekSeries(weekStatistics: List<WeekStatisticsUi>) = arrayOf<Any>(
        AASeriesElement()
            .name(setSeriesName())
            .color(gradientColor)
            .data(
                when (chartState) {
                    ChartType.STEPS -> weekStatistics.map { it.steps }.toTypedArray<Any>()
                    ChartType.KILOMETERS -> weekStatistics.map { it.km }.toTypedArray<Any>()
                    else -> weekStatistics.map { it.calories }.toTypedArray<Any>()
                },
            ),
    )

    /**
     * Each date string is parsed and labelled with its weekday; the !! throws if a date fails to
     * parse.
     */
    private fun createWeekCategories(weekStatistics: List<WeekStatisticsUi>) =
        weekStatistics.map { it.date.toDate()!!.dayOfWeek() }.toTypedArray()

    private fun createMonthSeries(monthStatistics: List<MonthStatisticsUi>) = arrayOf<Any>(
        AASeriesElement()
            .name(setSeriesName())
            .color(gradientColor)
            .data(
                when (chartState) {
                    ChartType.STEPS -> monthStatistics.map { it.steps }.toTypedArray<Any>()
                    ChartType.KILOMETERS -> monthStatistics.map { it.km }.toTypedArray<Any>()
                    else -> monthStatistics.map { it.calories }.toTypedArray<Any>()
                },
            ),
    )

    /**
     * Month points are labelled with the short date format of each entry's date; an unparsable
     * date throws at the !!.
     */
    private fun createMonthCategories(monthStatistics: List<MonthStatisticsUi>) =
        monthStatistics.map { it.date.toDate()!!.shortFormat() }.toTypedArray()

    private fun createYearSeries(yearStatistics: List<YearStatisticsUi>) = arrayOf<Any>(
        AASeriesElement()
            .name(setSeriesName())
            .color(gradientColor)
            .data(
                when (chartState) {
                    ChartType.STEPS -> yearStatistics.map { it.steps }.toTypedArray<Any>()
                    ChartType.KILOMETERS -> yearStatistics.map { it.km }.toTypedArray<Any>()
                    else -> yearStatistics.map { it.calories }.toTypedArray<Any>()
                },
            ),
    )

    /**
     * Gives the series the label of the current metric, with calories for any other value.
     */
    private fun setSeriesName(): String {
        val seriesName = when (chartState) {
            ChartType.STEPS -> getString(R.string.steps_text)
            ChartType.KILOMETERS -> getString(R.string.kilometers_text)
            else -> getString(R.string.calories_text)
        }
        return seriesName
    }

    /**
     * Year points are labelled with the month name of each entry's date; an unparsable date throws
     * at the !!.
     */
    private fun createYearCategories(yearStatistics: List<YearStatisticsUi>) =
        yearStatistics.map { it.date.toDate()!!.getMonthName() }.toTypedArray()

    /**
     * Builds a fresh column chart model on each call, with the legend off, an empty y-axis title
     * and a value label on every column.
     */
    private fun setUpChart(series: Array<Any>, categories: Array<String>) {
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.background))
            .dataLabelsEnabled(true)
            .dataLabelsStyle(
                AAStyle.style("#082238", 12f, AAChartFontWeightType.Regular),
            )
            .gradientColorEnable(true)
            .legendEnabled(false)
            .yAxisTitle("")
            .categories(categories)
            .series(series)
        // Draws the chart from scratch with the new model, so switching period or metric replaces
        // the whole chart.
        viewBinding.aaChartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * Turns one-off view-model events into navigation, collected only while STARTED.
     */
    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(
            this@UserStatisticsFragment,
            Lifecycle.State.STARTED,
        ) { event ->
            when (event) {
                is UserStatisticsViewModel.Event.NavigateToPreviousScreen -> navigateBack()
            }
        }
    }

    private fun navigateBack() {
        // Goes back through the injected navigator.
        navigator.navigateUp()
    }

    companion object {
        /**
         * Tag for the error log in observeStatistics.
         */
        private const val TAG = "UserStatisticsFragment"
    }
}
