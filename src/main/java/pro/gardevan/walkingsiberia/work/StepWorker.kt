/*
 * Reads the past week of daily step counts and calorie totals from the Google Fit history API and
 * uploads them as one walk per day through SendWalkUseCase, as a WorkManager coroutine worker.
 * doWork computes a range ending at the last instant of today and calls readSteps. readSteps
 * blocks on the daily step aggregate, turns each value into a WalkParam that it stores in walkData
 * and sends, and then calls readCalories. readCalories blocks on the daily calorie aggregate,
 * writes calories into the walk of the same day and sends that walk again. walkData is the only
 * link between the two passes, so steps must be read first.
 */
package pro.gardevan.walkingsiberia.work

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import pro.gardevan.walkingsiberia.domain.common.Result as DomainResult
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam
import pro.gardevan.walkingsiberia.domain.usecases.walk.SendWalkUseCase
import pro.gardevan.walkingsiberia.extensions.format
import retrofit2.HttpException

/**
 * Hilt passes the context and worker parameters through the assisted constructor when WorkManager
 * creates the worker; sendWalkUseCase comes from the dependency graph.
 */
@HiltWorker
class StepWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val sendWalkUseCase: SendWalkUseCase
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "StepWorker"
        const val WORK_NAME = "StepWorker"
    }

    /**
     * Lives only as long as this worker instance, so each run starts empty and holds only the
     * walks built by its own step pass.
     */
    private val walkData = mutableSetOf<WalkParam>()

    /**
     * Runs on the IO dispatcher because Tasks.await and runBlocking below block the calling
     * thread.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        try {

            val fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED)
                .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED)
                .build()

            // Gives an account object for these options without showing any sign-in UI; both
            // history reads use it.
            val googleSignInAccount =
                GoogleSignIn.getAccountForExtension(applicationContext, fitnessOptions)

            // The last week, up to the end of today
            val freshEnding = LocalDateTime.of(LocalDate.now(), LocalTime.MAX)
            // toEpochSecond later drops the nanoseconds, so the range runs from 23:59:59 seven
            // days ago to 23:59:59 today, which is seven one-day buckets.
            val endDate = freshEnding.atZone(ZoneId.systemDefault())
            val begin = endDate.minusWeeks(1)
            Log.i("RoutesFragment", "Range Start: $begin")
            Log.i("RoutesFragment", "Range End: $endDate")
            // The reads, parsing and uploads all finish before doWork returns.
            readSteps(googleSignInAccount, begin, endDate)

            // Uploads that end in Error or Failure are only logged, so the run still counts as a
            // success.
            ListenableWorker.Result.success()
        } catch (e: HttpException) {
            // Only an HttpException that reaches this point asks WorkManager to run the whole
            // worker again; any other exception is not caught here.
            ListenableWorker.Result.retry()
        }
    }


    //    Calories
    private fun readCalories(
        account: GoogleSignInAccount,
        begin: ZonedDateTime,
        endDate: ZonedDateTime
    ): Task<DataReadResponse> {
        // Requests one bucket per day, each holding the aggregated calories for that day.
        val readRequest = DataReadRequest.Builder()
            .aggregate(DataType.AGGREGATE_CALORIES_EXPENDED)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(begin.toEpochSecond(), endDate.toEpochSecond(), TimeUnit.SECONDS)
            .build()

        // Tasks.await blocks until the read completes and throws if the task fails.
        val response = Tasks.await(Fitness.getHistoryClient(applicationContext, account)
            .readData(readRequest))
        val totalSet = response.buckets
            .flatMap { it.dataSets }
        totalSet.forEach { dataSet ->
            dumpDataSetCalories(dataSet)
        }
        // Wraps the already finished response in a completed task; readSteps does not use the
        // return value.
        return Tasks.forResult(response)
    }

    private fun readSteps(account: GoogleSignInAccount, begin: ZonedDateTime, endDate: ZonedDateTime) {
        val response = Tasks.await(Fitness.getHistoryClient(applicationContext, account)
            .readData(
                DataReadRequest.Builder()
                    .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(begin.toEpochSecond(), endDate.toEpochSecond(), TimeUnit.SECONDS)
                    .build()
            ))
        // Each daily bucket contributes its aggregate data set; a day without steps yields a data
        // set with no points.
        val totalSet = response.buckets
            .flatMap { it.dataSets }
        totalSet.forEach { dataSet ->
            dumpDataSetSteps(dataSet)
        }
        // Calories are read only after every step data set has been added to walkData,
        // because dumpDataSetCalories matches a calorie data set to the walk of its day.
        readCalories(account, begin, endDate)
    }

    private fun dumpDataSetSteps(dataSet: DataSet) {
        Log.i("RoutesFragment", "Data returned for Data type: ${dataSet.dataType.name}")

        for (dp in dataSet.dataPoints) {
            Log.i("RoutesFragment", "Data point:")
            Log.i("RoutesFragment", "\tType: ${dp.dataType.name}")
            Log.i("RoutesFragment", "\tStart: ${dp.getStartTimeString().format()}")
            Log.i("RoutesFragment", "\tEnd: ${dp.getEndTimeString().format()}")

            for (field in dp.dataType.fields) {
                // Step count fields hold integers, so their text form parses with toInt.
                val value = dp.getValue(field).toString().toInt()
                Log.i("RoutesFragment", "\tField: ${field.name} Value: $value")

                // Distance in kilometres, assuming 0.7 m per step
                val distance = value * 0.7f / 1000
                // For 10,000 steps, km is 7.0. The formatted end time becomes the date, which
                // dumpDataSetCalories later matches against.
                val walkParam = WalkParam(
                    km = distance,
                    date = dp.getEndTimeString().format(),
                    number = value
                )

                // The walk is stored before its upload, so the calorie pass can find it even if
                // the upload fails.
                walkData.add(walkParam)

                // runBlocking holds this thread until the flow completes, so uploads run one at a
                // time and in data point order.
                runBlocking (Dispatchers.IO){
                    sendWalkUseCase.invoke(walkParam).collect {
                        when (it) {
                            is DomainResult.Success -> Log.d("RoutesFragment", "doWork: SUCCESS")
                            is DomainResult.Error -> Log.d("RoutesFragment", "doWork: ERROR ${it.errorMessage}")
                            is DomainResult.Failure -> Log.d("RoutesFragment", "doWork: ERROR ${it.throwable}")
                        }
                    }
                }
            }
        }
    }

    private fun dumpDataSetCalories(dataSet: DataSet) {
        Log.i("RoutesFragment", "Data returned for Data type: ${dataSet.dataType.name}")
        // An empty data set sends nothing. Days without steps have no walk, so a calorie data set
        // is paired with the walk of its own day (the same end date), not by position.
        if (dataSet.dataPoints.isEmpty()){
            return
        }
        // Matches on the formatted end time of the first point. When several walks share that
        // date, firstOrNull takes the first in the set's iteration order, and when none matches,
        // walk is null.
        val walk = walkData.firstOrNull { it.date == dataSet.dataPoints.first().getEndTimeString().format() }
        for (dp in dataSet.dataPoints) {
            Log.i("RoutesFragment", "Data point:")
            Log.i("RoutesFragment", "\tType: ${dp.dataType.name}")
            Log.i("RoutesFragment", "\tStart: ${dp.getStartTimeString()}")
            Log.i("RoutesFragment", "\tEnd: ${dp.getEndTimeString()}")

            for (field in dp.dataType.fields) {
                // Calorie fields are floats, and toInt truncates them, so 1834.7 becomes 1834.
                val value = dp.getValue(field).toString().toFloat().toInt()
                // Changes the walk object held in walkData. When there are several points or
                // fields, the last value written remains.
                walk?.calories = value
                Log.i("RoutesFragment", "\tField: ${field.name} Value: $value")
            }
            Log.i(
                "RoutesFragment",
                "\t-----------------WalkData: $walkData"
            )
        }
        // There is no walk for a day without steps, so nothing is sent.
        if (walk != null){
            // Sends the same walk a second time, now carrying calories; the step pass already sent
            // it without them.
            runBlocking (Dispatchers.IO){
                sendWalkUseCase.invoke(walk).collect {
                    when (it) {
                        is DomainResult.Success -> Log.d("RoutesFragment", "doWork: SUCCESS")
                        is DomainResult.Error -> Log.d("RoutesFragment", "doWork: ERROR ${it.errorMessage}")
                        is DomainResult.Failure -> Log.d("RoutesFragment", "doWork: ERROR ${it.throwable}")
                    }
                }
            }
        }

    }

    /**
     * Converts the point's start time, in whole seconds, to a LocalDateTime in the system time
     * zone.
     */
    private fun DataPoint.getStartTimeString() =
        Instant.ofEpochSecond(this.getStartTime(TimeUnit.SECONDS))
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

    /**
     * Converts the end time the same way; its formatted result is the key that links a calorie
     * data set to its walk.
     */
    private fun DataPoint.getEndTimeString() =
        Instant.ofEpochSecond(this.getEndTime(TimeUnit.SECONDS))
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
}
