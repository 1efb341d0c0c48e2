/*
 * Shows walking routes filtered by a city dropdown, a step and distance card fed from Google Fit,
 * and a notification badge, and opens detail screens named by a notification's launch intent. On
 * create it asks for Fit and runtime permissions; on view creation it wires the views and collects
 * the view model's flows while STARTED. Fit sensor callbacks and refreshes call readSteps, which
 * reads a week of daily step buckets, sends one WalkUi per day, and then chains readCalories to
 * resend matching walks with calories. The steps, distance, walkData and isWalkSend fields are
 * shared by these asynchronous callbacks.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes

import androidx.fragment.app.Fragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentRoutesBinding
import pro.gardevan.walkingsiberia.extensions.endDateTime
import pro.gardevan.walkingsiberia.extensions.format
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.roundedWithAbbreviations
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.extensions.startDateTime
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.cities.CityUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationType
import pro.gardevan.walkingsiberia.presentation.entities.routes.RouteUi
import pro.gardevan.walkingsiberia.presentation.entities.walk.WalkUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.RoutesAdapter
import pro.gardevan.walkingsiberia.utils.Utils
import pro.gardevan.walkingsiberia.work.StepWorker

/**
 * Hilt generates Hilt_RoutesFragment as the base class and injects the two lateinit fields when
 * the fragment attaches, so they are set before onCreate uses them.
 */
@AndroidEntryPoint(Fragment::class)
class RoutesFragment : Hilt_RoutesFragment(R.layout.fragment_routes) {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var routesAdapter: RoutesAdapter
    /**
     * Scoped to this fragment, so the view model survives view recreation and its flows keep their
     * last state.
     */
    private val viewModel: RoutesViewModel by viewModels()
    private val viewBinding: FragmentRoutesBinding by viewBinding(FragmentRoutesBinding::bind)

    /**
     * Walks are only ever added here, never removed. They accumulate across refreshes for the life
     * of this fragment instance, so a day's calories go to the newest walk of that day.
     */
    private val walkData = mutableSetOf<WalkUi>()

    /**
     * steps holds the value of the last step field read, and distance is that count converted by
     * the view model; setUpUi redraws the card from them when a view is recreated.
     */
    private var steps = 0
    private var distance: Float = 0F
    /**
     * Set once a readSteps pass reaches its last day. While it is true, later Fit callbacks skip
     * the read entirely. onDestroyView and swipe refresh clear it.
     */
    private var isWalkSend = false
    /**
     * Kept so that updateSpinnerUi can remove the previous watcher before adding a new one.
     * Without this, each cities emission would stack another watcher, and every text change would
     * call getRoutes several times.
     */
    private var cityTextWatcher: TextWatcher? = null

    /**
     * Needs the host activity, which is available here because the fragment is already attached.
     * The Fit check runs first, so already granted access starts step tracking at once. The
     * runtime permission result may then call requestGooglePermission a second time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestGooglePermission()
        requestPermission()
        openFragmentFromNotification()
    }

    /**
     * When the account lacks the read scopes in fitnessOptions, the consent flow starts and its
     * result reaches onActivityResult under GOOGLE_FIT_PERMISSIONS_REQUEST_CODE, which then calls
     * subscribeSteps. Otherwise it subscribes directly.
     */
    private fun requestGooglePermission() {
        if (!GoogleSignIn.hasPermissions(getGoogleAccount(), fitnessOptions))
            GoogleSignIn.requestPermissions(
                this,
                GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                getGoogleAccount(),
                fitnessOptions
            )
        else subscribeSteps()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    /**
     * Clearing isWalkSend lets the readSteps call from the next setUpUi send walks again. The
     * injected adapter lives as long as the fragment, so it is detached from the RecyclerView of
     * the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isWalkSend = false
        viewBinding.rvRoutes.adapter = null
    }

    /**
     * Undoes the Fit subscriptions when the fragment itself is destroyed, not just its view,
     * matching subscriptions that begin from onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribeSteps()
    }

    /**
     * Built once, on first use. Every Fit account lookup in the fragment passes this same object,
     * so every call requests the same five read scopes.
     */
    private val fitnessOptions: FitnessOptions by lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .build()
    }

    /**
     * Removes the live sensor listener and ends the recording subscription for step deltas.
     * requireContext means this only works while the fragment is attached.
     */
    private fun unsubscribeSteps() {
        Fitness.getSensorsClient(
            requireContext(),
            GoogleSignIn.getAccountForExtension(requireContext(), fitnessOptions)
        ).remove(dataPointListener)
        Fitness.getRecordingClient(requireContext(), getGoogleAccount())
            .unsubscribe(DataType.TYPE_STEP_COUNT_DELTA)
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * ACTIVITY_RECOGNITION became a runtime permission in Android 10 (API 29), so older versions
     * ask only for contacts.
     */
    private fun requestPermission() {
        multiplePermissions.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    Manifest.permission.READ_CONTACTS
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_CONTACTS
                )
            }
        )
    }

    /**
     * Each live step point from the sensor triggers a full history read. Once isWalkSend is true,
     * those reads return without doing anything until a refresh or a new view clears the flag.
     */
    private val dataPointListener = OnDataPointListener {
        readSteps()
    }

    /**
     * Registered as a property initializer, that is at construction, because the Activity Result
     * API requires registration before the fragment is started.
     */
    private val multiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        isGranted.entries.forEach {
            if (it.key == Manifest.permission.READ_CONTACTS && it.value) syncContacts()
            if (it.key == Manifest.permission.ACTIVITY_RECOGNITION && it.value)
                requestGooglePermission()

            Log.i(TAG, "${it.key}: ${it.value}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    /**
     * Works only when the launch intent carries both "type" and "id". id is parsed with toInt, so
     * a non-numeric value throws. An unknown type falls back to the competition screen. For
     * example, type NotificationType.ARTICLE.typeName with id "12" opens the article screen with
     * article_id 12.
     */
    private fun openFragmentFromNotification() {
        if (requireActivity().intent.hasExtra("type") &&
            requireActivity().intent.hasExtra("id")
        ) {
            val type = requireActivity().intent.getStringExtra("type")
            val id = requireActivity().intent.getStringExtra("id")?.toInt()

            with(id) {
                when (type) {
                    NotificationType.ROUTE.typeName -> this?.let {
                        navigateToDetail(it)
                    }
                    NotificationType.COMPETITION.typeName -> this?.let {
                        navigateToCompetitionDetailScreen(it)
                    }
                    NotificationType.ARTICLE.typeName -> this?.let {
                        navigateToArticleDetailScreen(it)
                    }
                    NotificationType.VIDEO.typeName -> this?.let {
                        navigateToVideoDetailScreen(it)
                    }
                    NotificationType.FRIEND.typeName -> this?.let {
                        navigateToFriendScreen(it)
                    }
                    else -> {
                        this?.let {
                            navigateToCompetitionDetailScreen(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The range ends at today's last instant (LocalTime.MAX) in the device zone and starts exactly
     * one week earlier. With one-day buckets that is seven 24-hour buckets, each beginning at the
     * last second of the previous calendar day.
     */
    private fun readSteps() {
        val endTime: ZonedDateTime =
            LocalDateTime.of(LocalDate.now(), LocalTime.MAX)
                .atZone(ZoneId.systemDefault())

        val startTime: ZonedDateTime = endTime.minusWeeks(1)

        Log.i(TAG, "Range Start: $startTime")
        Log.i(TAG, "Range End: $endTime")

        Fitness.getHistoryClient(requireContext(), getGoogleAccount())
            .readData(
                DataReadRequest.Builder()
                    .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(
                        startTime.toEpochSecond(),
                        endTime.toEpochSecond(),
                        TimeUnit.SECONDS
                    )
                    .build()
            )
            .addOnSuccessListener { dataReadResponse ->
                view ?: return@addOnSuccessListener

                if (!isWalkSend) {
                    // totalSets counts buckets while the loop walks data sets. The card is updated
                    // when the index reaches bucket count minus one. With seven buckets of one
                    // data set each, that is index 6, the newest day.
                    val totalSets = dataReadResponse.buckets.size
                    val dataSets = mutableListOf<DataSet>()
                    for (bucket in dataReadResponse.buckets) {
                        bucket.dataSets.forEach {
                            dataSets.add(it)
                        }
                    }
                    for (i in dataSets.indices) {
                        dumpDataSetSteps(dataSets[i])
                        if (i == totalSets - 1) {
                            // At this point steps and distance hold the values left by the last
                            // data set processed.
                            setStepsAndDistance(steps, distance)
                            isWalkSend = true
                        }
                    }
                    // Chained after the step pass, so that walkData already holds this pass's
                    // walks when calorie data sets look up their day.
                    readCalories()
                }
            }
    }

    private fun readCalories() {
        val endTime: ZonedDateTime =
            LocalDateTime.of(LocalDate.now(), LocalTime.MAX)
                .atZone(ZoneId.systemDefault())

        val startTime: ZonedDateTime = endTime.minusWeeks(1)

        Log.i(TAG, "Range Start: $startTime")
        Log.i(TAG, "Range End: $endTime")

        Fitness.getHistoryClient(requireContext(), getGoogleAccount())
            .readData(
                DataReadRequest.Builder()
                    .aggregate(DataType.AGGREGATE_CALORIES_EXPENDED)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(
                        startTime.toEpochSecond(),
                        endTime.toEpochSecond(),
                        TimeUnit.SECONDS
                    )
                    .build()
            )
            .addOnSuccessListener { dataReadResponse ->
                view ?: return@addOnSuccessListener

                val dataSets = mutableListOf<DataSet>()
                for (bucket in dataReadResponse.buckets) {
                    bucket.dataSets.forEach {
                        dataSets.add(it)
                    }
                }
                for (dataSet in dataSets) {
                    dumpDataSetCalories(dataSet)
                }
                Log.i(TAG, "\t-----------------WalkData: $walkData")
            }
    }

    private fun dumpDataSetCalories(dataSet: DataSet) {
        Log.i(TAG, "Data returned for Data type: ${dataSet.dataType.name}")

        // A day with no calorie points sends nothing.
        if(dataSet.dataPoints.isEmpty()) return
        // Days without steps have no walk, so a calorie data set is paired with the walk of its
        // own day (the same end date), not by position.
        val walk = walkData.lastOrNull { it.date == dataSet.dataPoints.first().endDateTime.format() }

        for (dp in dataSet.dataPoints) {
            Log.i(TAG, "Data point:")
            Log.i(TAG, "\tType: ${dp.dataType.name}")
            Log.i(TAG, "\tStart: ${dp.startDateTime}")
            Log.i(TAG, "\tEnd: ${dp.endDateTime}")
            for (field in dp.dataType.fields) {
                // Calories come back as a float. Going through its string to Float and then Int
                // truncates toward zero, so 1834.7 becomes 1834. If there are several fields, the
                // last one wins.
                val value = dp.getValue(field).toString().toFloat().toInt()
                walk?.calories = value
                Log.i(TAG, "\tField: ${field.name} Value: $value")
            }
        }
        // The walk built during the step pass is sent again, now carrying calories. A day that has
        // both steps and calories therefore reaches the view model twice per pass.
        if (walk != null) {
            sendWalk(walk = walk)
        }
    }

    /**
     * A day with no step points resets steps to 0 and distance to getDistance(0) but creates no
     * walk, so an empty newest day leaves the card at zero. A non-empty day overwrites steps and
     * distance from each field value, then builds and sends a walk dated by the point's end time.
     */
    private fun dumpDataSetSteps(dataSet: DataSet) {
        Log.i(TAG, "Data returned for Data type: ${dataSet.dataType.name}")

        if(dataSet.dataPoints.isEmpty()) {
            steps = 0
            distance = getDistance(0)
        } else {
            for (dp in dataSet.dataPoints) {
                Log.i(TAG, "Data point:")
                Log.i(TAG, "\tType: ${dp.dataType.name}")
                Log.i(TAG, "\tStart: ${dp.startDateTime.format()}")
                Log.i(TAG, "\tEnd: ${dp.endDateTime.format()}")
                for (field in dp.dataType.fields) {
                    // Step counts are integer fields, so the string form, for example "5230",
                    // parses directly with toInt.
                    val value = dp.getValue(field).toString().toInt()
                    Log.i(TAG, "\tField: ${field.name} Value: $value")

                    steps = value
                    distance = getDistance(value)

                    Log.d(TAG, "setStepsAndDistance: Steps: $steps, Distance: $distance")
                    val walk =
                        WalkUi(date = dp.endDateTime.format(), km = distance, steps = steps)
                    walkData.add(walk)
                    sendWalk(walk)
                }
            }
        }
    }

    /**
     * KEEP leaves an already-enqueued work of that name untouched, so repeated calls do not
     * restart its period. Only after the recording subscription succeeds is the live sensor
     * listener added.
     */
    private fun subscribeSteps() {
        // With Fit access granted, the step upload also runs in the background every hour.
        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork(
            StepWorker.WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<StepWorker>(HOUR, TimeUnit.MILLISECONDS).build()
        )
        Fitness.getRecordingClient(requireContext(), getGoogleAccount())
            .subscribe(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener {
                getSensorClient()
            }
    }

    /**
     * Registers dataPointListener for live step deltas, sampled every 10 seconds and at most every
     * 3 seconds. When registration succeeds, an immediate history read fills the card.
     */
    private fun getSensorClient() {
        Fitness.getSensorsClient(
            requireContext(),
            GoogleSignIn.getAccountForExtension(requireContext(), fitnessOptions)
        )
            .add(
                SensorRequest.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setFastestRate(3, TimeUnit.SECONDS)
                    .setAccuracyMode(SensorRequest.ACCURACY_MODE_HIGH_ACCURACY)
                    .setSamplingRate(10, TimeUnit.SECONDS)
                    .build(), dataPointListener
            )
            .addOnSuccessListener { readSteps() }
    }

    /**
     * Returns an account tied to fitnessOptions rather than to a sign-in flow, so Fit calls run
     * with whatever scopes were granted for those options.
     */
    private fun getGoogleAccount(): GoogleSignInAccount =
        GoogleSignIn.getAccountForExtension(requireContext(), fitnessOptions)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the Fit consent request leads to subscribeSteps. A cancelled consent
        // leaves steps untracked until requestGooglePermission runs again.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    GOOGLE_FIT_PERMISSIONS_REQUEST_CODE -> {
                        subscribeSteps()
                    }
                    else -> {}
                }
            }
            else -> {

            }
        }
    }

    /**
     * The card is drawn first from the current fields, which are zeros on a fresh instance and the
     * last values after view recreation, and then a Fit read starts. The adapter listener is set
     * before the RecyclerView receives the adapter. Event collection starts last.
     */
    private fun setUpUi() {
        setStepsAndDistance(steps, distance)
        readSteps()
        setUpSwipeRefresh()
        setUpClicks()
        getNotificationsCount()
        setUpAdapterListener()
        setUpRecyclerView()
        observeRoutesData()
        observeNotificationsCountData()
        observeCitiesData()
        observeWalkData()
        subscribeToTopics()
        subscribeToEvents()
    }

    private fun syncContacts() {
        // The sync runs only when no rationale is pending and the view model reports that contacts
        // have not been synced. A successful result sets that flag, so later grants skip the sync.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) &&
            !viewModel.getIsSyncContacts()
        ) {
            fetchContacts()
            with(viewModel.contacts) {
                viewLifecycleOwner.lifecycleScope.launch {
                    observeWithLifecycle(this@RoutesFragment, Lifecycle.State.STARTED) {
                        when (it) {
                            is State.DataState -> {
                                viewModel.setIsSyncContacts(true)
                                Log.d(
                                    TAG,
                                    "syncContacts: ${getString(R.string.sync_contacts_successful_text)}"
                                )
                            }
                            is State.ErrorState -> {
                                Log.d(TAG, "observeContactsData: ${it.errorMessage}")
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun fetchContacts() {
        viewModel.fetchContactList(requireActivity().contentResolver)
    }

    private fun setUpSwipeRefresh() {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.active_blue)
        // A refresh reloads cities, whose emission reloads routes through updateSpinnerUi. It also
        // clears isWalkSend so the following Fit read sends walks again. The spinner is hidden
        // immediately rather than when the loads finish.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getCities()
            isWalkSend = false
            readSteps()
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun getCities() {
        viewModel.getCities()
    }

    private fun getNotificationsCount() {
        viewModel.getNotificationsCount()
    }

    private fun setUpClicks() {
        with(viewBinding) {
            btnStatistic.setSafeOnClickListener { onButtonStatisticClicked() }
            btnNotification.setSafeOnClickListener { onButtonNotificationsClicked() }
            statisticCard.root.setSafeOnClickListener { onStatisticCardClicked() }
        }
    }

    private fun onButtonStatisticClicked() {
        viewModel.buttonStatisticClicked()
    }

    private fun onButtonNotificationsClicked() {
        viewModel.buttonNotificationsClicked()
    }

    private fun onStatisticCardClicked() {
        viewModel.statisticsCardClicked()
    }

    internal fun getRoutes(cityId: Int) {
        viewModel.getRoutes(cityId)
    }

    private fun setUpRecyclerView() {
        // The casts assume the RecyclerView's item animator is a SimpleItemAnimator. Disabling
        // change animations stops rows from flashing when submitList replaces items. Both spacing
        // arguments use the same 16 dp dimension.
        with(viewBinding.rvRoutes) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = routesAdapter
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
        }
    }

    private fun setUpAdapterListener() {
        routesAdapter.setOnClickListener(ListItemOnClickListener {
            onListItemClicked(it)
        })
    }

    private fun onListItemClicked(routeId: Int) {
        viewModel.listItemClicked(routeId)
    }

    /**
     * An empty list shows the empty label and hides the RecyclerView. The list is still submitted
     * so that the adapter drops old rows.
     */
    private fun updateUi(data: List<RouteUi>) {
        viewBinding.tvEmptyRoutesList.isVisible = data.isEmpty()
        viewBinding.rvRoutes.isGone = data.isEmpty()
        routesAdapter.submitList(data)
    }

    /**
     * Steps are shown abbreviated and distance is shown with two decimals, so 3.456 becomes
     * "3.46". String.format uses the default locale, so the decimal separator can be a comma.
     */
    private fun setStepsAndDistance(steps: Int, distance: Float) {
        viewBinding.statisticCard.let {
            it.tvSteps.apply { text = steps.roundedWithAbbreviations() }
            it.tvDistance.apply {
                text =
                    getString(R.string.distance_with_km, String.format("%.2f", distance))
            }
        }
    }

    private fun getDistance(steps: Int): Float {
        return viewModel.calculateDistance(steps)
    }

    private fun sendWalk(walk: WalkUi) {
        viewModel.sendWalk(walk)
    }

    /**
     * Loading hides both the list and the empty label. Data shows the routes. Error shows any
     * routes it still carries, and shows the error dialog only when it carries none.
     */
    private fun observeRoutesData() {
        with(viewModel.routes) {
            viewLifecycleOwner.lifecycleScope.launch {
                observeWithLifecycle(this@RoutesFragment, Lifecycle.State.STARTED) {
                    with(viewBinding) {
                        when (it) {
                            is State.LoadingState -> {
                                progressBar.isVisible = true
                                rvRoutes.isVisible = false
                                tvEmptyRoutesList.isVisible = false
                            }
                            is State.DataState -> {
                                progressBar.isVisible = false
                                updateUi(it.data!!)
                            }
                            is State.ErrorState -> {
                                progressBar.isVisible = false
                                it.data?.let { routes ->
                                    updateUi(routes)
                                } ?: showErrorDialog(it.errorMessage)
                                Log.d(TAG, "observeRoutesData: ${it.errorMessage}")
                            }
                            is State.DefaultState -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    private fun observeNotificationsCountData() {
        with(viewModel.notificationsCount) {
            viewLifecycleOwner.lifecycleScope.launch {
                observeWithLifecycle(this@RoutesFragment, Lifecycle.State.STARTED) {
                    when (it) {
                        is State.DataState -> {
                            Log.d(TAG, "observeNotificationsCountData: ${it.data!!.count}")
                            with(viewBinding.tvBellIndicator) {
                                // The badge is visible only for a count above zero, though its
                                // text is set either way.
                                isVisible = it.data!!.count > 0
                                text = it.data!!.count.toString()
                            }
                        }
                        is State.ErrorState -> {
                            Log.d(TAG, "observeNotificationsCountData: ${it.errorMessage}")
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun observeCitiesData() {
        with(viewModel.cities) {
            viewLifecycleOwner.lifecycleScope.launch {
                observeWithLifecycle(this@RoutesFragment, Lifecycle.State.STARTED) {
                    when (it) {
                        is State.DataState -> {
                            updateSpinnerUi(it.data!!)
                        }
                        is State.ErrorState -> {
                            showErrorDialog(it.errorMessage)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The block waits until the fragment is STARTED. An "all routes" entry with DEFAULT_CITY_ID
     * goes first, shifting every real city down by one position. For example, data [A, B] with
     * user city B gives [All, A, B], index 2, and routes for B's id. An unknown user city falls
     * back to index 0, all routes.
     */
    private fun updateSpinnerUi(data: List<CityUi>) = lifecycleScope.launchWhenStarted {
        val userCity = viewModel.getUserCity()
        val cityList = mutableListOf(
            CityUi(id = DEFAULT_CITY_ID, name = getString(R.string.all_routes_text))
        )
        cityList.addAll(data)
        val citiesNameList = cityList.map { cityUi -> cityUi.name }
        val city = cityList.firstOrNull { cityUi -> cityUi.name == userCity }
        val userCityIndex = if (city != null) cityList.indexOf(city) else 0

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_cities,
            citiesNameList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The previous watcher is removed and the text is set before the new one is added, so
        // this initial value does not trigger getRoutes. Routes are first loaded for the city shown.
        cityTextWatcher?.let { viewBinding.etChooseCityText.removeTextChangedListener(it) }
        viewBinding.etChooseCityText.setText(cityList[userCityIndex].name)
        viewBinding.etChooseCityText.setAdapter(adapter)
        getRoutes(cityList[userCityIndex].id)

        viewBinding.etChooseCityText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Positions in citiesNameList equal positions in cityList because the names are
                // mapped from that list in order. A chosen name therefore indexes its own city.
                val cityId = citiesNameList.indexOf(s.toString())
                getRoutes(cityList[cityId].id)
            }
        }.also { cityTextWatcher = it })
    }

    private fun observeWalkData() {
        with(viewModel.walk) {
            viewLifecycleOwner.lifecycleScope.launch {
                observeWithLifecycle(this@RoutesFragment, Lifecycle.State.STARTED) {
                    when (it) {
                        is State.DataState -> {
                            Log.d(TAG, "observeWalkData: SUCCESS")
                        }
                        is State.ErrorState -> {
                            Log.d(TAG, "observeWalkData: ${it.errorMessage}")
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Each of the three topics is subscribed only when its saved marker is null. The marker is
     * saved on success, so later starts skip that topic. A failure is reported through the view
     * model's error dialog event.
     */
    private fun subscribeToTopics() = lifecycleScope.launchWhenStarted {
        with(viewModel) {
            if (getSubscribingRoutes() == null) {
                Firebase.messaging.subscribeToTopic("route")
                    .addOnSuccessListener {
                        Log.d(TAG, "subscribeToTopics: SUBSCRIBED")
                        saveSubscribingRoutes()
                    }
                    .addOnFailureListener {
                        showErrorDialog(getString(R.string.fail_subscribe_topic))
                    }
            }
            val infoState = getSubscribingInfo()
            Log.d(TAG, "subscribeToTopics: $infoState")
            if (infoState == null) {
                Firebase.messaging.subscribeToTopic("info")
                    .addOnSuccessListener {
                        Log.d(TAG, "subscribeToTopics: SUBSCRIBED")
                        saveSubscribingInfo()
                    }
                    .addOnFailureListener {
                        showErrorDialog(getString(R.string.fail_subscribe_topic))
                    }
            }
            if (getSubscribingCompetition() == null) {
                Firebase.messaging.subscribeToTopic("competition")
                    .addOnSuccessListener {
                        Log.d(TAG, "subscribeToTopics: SUBSCRIBED")
                        saveSubscribingCompetition()
                    }
                    .addOnFailureListener {
                        showErrorDialog(getString(R.string.fail_subscribe_topic))
                    }
            }
        }
    }

    /**
     * Navigation and error dialogs are driven by view-model events and collected only while the
     * view is STARTED. Event types not matched here are ignored.
     */
    private fun subscribeToEvents() {
        with(viewModel.eventsFlow) {
            viewLifecycleOwner.lifecycleScope.launch {
                observeWithLifecycle(this@RoutesFragment, Lifecycle.State.STARTED) {
                    when (it) {
                        is RoutesViewModel.Event.NavigateToDetailScreen -> {
                            navigateToDetail(it.id)
                        }
                        is RoutesViewModel.Event.NavigateToStatisticScreen -> {
                            navigateToStatistic()
                        }
                        is RoutesViewModel.Event.NavigateToNotificationsScreen -> {
                            navigateToNotifications()
                        }
                        is RoutesViewModel.Event.ShowErrorDialog -> {
                            Utils.showErrorDialog(
                                context = requireContext(),
                                message = it.text
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun navigateToDetail(id: Int) {
        navigator.navigateTo(
            Screens.ROUTES_DETAIL,
            Bundle().apply { putInt("route_id", id) }
        )
    }

    private fun navigateToStatistic() {
        navigator.navigateTo(Screens.STATISTIC_FROM_ROUTES)
    }

    private fun navigateToNotifications() { navigator.navigateTo(Screens.NOTIFICATIONS)
    }

    /**
     * Each of these detail helpers puts the id under its own bundle key and navigates to the
     * matching screen. The notification handler in openFragmentFromNotification uses all of them.
     */
    private fun navigateToCompetitionDetailScreen(competitionId: Int) {
        val bundle = Bundle().apply {
            putInt("competition_id", competitionId)
        }
        navigator.navigateTo(Screens.ROUTE_COMPETITION, bundle)
    }

    private fun navigateToArticleDetailScreen(articleId: Int) {
        val bundle = Bundle().apply {
            putInt("article_id", articleId)
        }

        navigator.navigateTo(Screens.ROUTE_ARTICLE, bundle)
    }

    private fun navigateToVideoDetailScreen(videoId: Int) {
        val bundle = Bundle().apply {
            putInt("video_id", videoId)
        }
        navigator.navigateTo(Screens.ROUTE_VIDEO, bundle)
    }

    private fun navigateToFriendScreen(friendId: Int) {
        val bundle = Bundle().apply {
            putInt("friend_id", friendId)
        }
        navigator.navigateTo(Screens.ROUTE_FRIEND, bundle)
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }

    companion object {
        const val TAG = "RoutesFragment"
        const val GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1
        /**
         * Id of the leading "all routes" entry in the city dropdown; getRoutes receives it when
         * that entry is chosen.
         */
        private const val DEFAULT_CITY_ID = 0

        private const val MINUTE = 60 * 1000L
        /**
         * 60 × 60,000 gives 3,600,000 ms. It is passed to the periodic StepWorker request together
         * with TimeUnit.MILLISECONDS, so the work repeats hourly.
         */
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR
        private const val SECOND = 1000L

        fun newInstance() = RoutesFragment()
    }
}
