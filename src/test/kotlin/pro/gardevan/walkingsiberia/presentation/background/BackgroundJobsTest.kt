/*
 * Runs background work against the stub server and the fake device state from stubs.
 * GoogleAccounts supplies the Google account and its Fit grant, and FitReadings supplies step and
 * calorie readings. The step worker is built through the application's own worker factory and run
 * directly, and its upload is checked by reading the user's statistics from the API. Push handling
 * is driven through onMessageReceived on a created messaging service, and the update flow by
 * handing InAppUpdate a FakeAppUpdateManager. The @After hook resets the fake device between
 * tests.
 */
package pro.gardevan.walkingsiberia.presentation.background

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.models.statistics.StatisticsDataResponse
import pro.gardevan.walkingsiberia.presentation.WalkingSiberiaApplication
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity
import pro.gardevan.walkingsiberia.service.MyFirebaseMessagingService
import pro.gardevan.walkingsiberia.utils.InAppUpdate
import pro.gardevan.walkingsiberia.work.StepWorker
import stubs.FitReadings
import stubs.GoogleAccounts

/** Step upload, push messages and the in-app update check, as they run from the program's start. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : AppTest() {

    /**
     * A new number per call gives each test its own account and empty statistics. For example,
     * nanoTime/1000 of 1234567890 leaves 667890 modulo 900000, and adding 100000 gives the
     * six-digit suffix 767890. The suffix always falls in 100000..999999.
     */
    private fun freshPhone() = "+79998" + (100000 + (System.nanoTime() / 1000 % 900000)).toString()

    /**
     * Reads the signed-in user's statistics through AppTest's api, blocking on IO so it can run
     * from the test thread or inside waitUntil.
     */
    private fun chart(): StatisticsDataResponse = runBlocking(Dispatchers.IO) { api.getMyStatistics().data }

    /**
     * Noon of the local date daysAgo days back, in the system zone, so a one-hour reading starting
     * there stays inside that day.
     */
    private fun noonOf(daysAgo: Long): Instant =
        LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()

    @After
    fun clearDevice() {
        GoogleAccounts.email = null
        FitReadings.clear()
    }

    @Test
    fun stepWorkerSendsTheDaysFitReadingsToTheWalkChartAndTheRoutesScreenSchedulesIt() {
        val phone = freshPhone()
        signIn(phone)
        val email = "bg$phone@example.com".replace("+", "")
        GoogleAccounts.email = email
        GoogleAccounts.fitGranted += email
        // The readings fall two days back and earlier today. The total is expected to cover both
        // days, while the day entry covers only today: 3000 plus 5000 steps gives 8000, and the
        // day entry is 5000. Calories of 120.7 and 210.4 are expected as 330 in total and 210 for
        // the day, so each reading's calories arrive without their fraction.
        FitReadings.addSteps(noonOf(2), noonOf(2).plusSeconds(3600), 3000)
        FitReadings.addCalories(noonOf(2), noonOf(2).plusSeconds(3600), 120.7f)
        FitReadings.addSteps(noonOf(0).minusSeconds(7200), noonOf(0).minusSeconds(3600), 5000)
        FitReadings.addCalories(noonOf(0).minusSeconds(7200), noonOf(0).minusSeconds(3600), 210.4f)

        // The worker comes from the application's configured factory, so it gets whatever the app
        // wires into it rather than a plain reflective construction.
        val factory = (context as WalkingSiberiaApplication).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are built by hand with no input data, no tags, attempt 0 and generation 0
        // on one single-thread executor. The progress and foreground updaters throw, so any use of
        // them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
        val worker = factory.createWorkerWithDefaultFallback(context, StepWorker::class.java.name, params) as StepWorker
        // doWork is called directly, without WorkManager scheduling it, and must report success.
        assertTrue(runBlocking { worker.doWork() } is ListenableWorker.Result.Success)
        // The readings are sent by the time the worker reports success.
        assertEquals(330, chart().total.calories)

        var data: StatisticsDataResponse? = null
        // Polls until the chart shows 330 calories. data keeps the last snapshot read, which the
        // block below inspects.
        waitUntil { data = chart(); data!!.total.calories == 330 }
        with(data!!) {
            assertEquals(8000, total.number)
            assertEquals(5000, day.single().number)
            assertEquals(210, day.single().calories)
            // Today's 5000 steps must come back as 3.5 km, within 0.01.
            assertEquals(3.5, day.single().km, 0.01)
        }

        // The routes screen, with Fit access granted, schedules the upload to run on its own.
        launchMain(authorized = true)
        // Only the presence of unique work under WORK_NAME is checked, not its state or timing.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(StepWorker.WORK_NAME).get()
        assertFalse(work.isEmpty())
    }

    @Test
    fun pushMessageIsNotifiedOnItsChannelAndItsTapOpensTheNamedScreen() {
        signIn(freshPhone())
        // create() runs the service's onCreate before any message is delivered, as the system
        // would.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // A data-only message raises no notification.
        service.onMessageReceived(RemoteMessage("server", mapOf("type" to "route", "id" to "1")))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        // The same data with a notification part must produce exactly one notification, with the
        // title and body as given.
        service.onMessageReceived(
            RemoteMessage(
                "server", mapOf("type" to "route", "id" to "1"),
                RemoteMessage.Notification("Новый маршрут", "Прогулка вдоль Оби")
            )
        )

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Новый маршрут", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Прогулка вдоль Оби", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel the notification names must exist, because from API 26 a notification on a
        // missing channel is not shown.
        assertNotNull(manager.getNotificationChannel(notification.channelId))

        // The content intent must open an activity. Its saved intent targets SplashActivity, so a
        // tap goes through the same splash-to-main path as a normal start.
        assertTrue(shadowOf(notification.contentIntent).isActivity)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = start(SplashActivity::class.java, tap)
        var next: Intent? = null
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        val main = start(MainActivity::class.java, next)
        // Ending on route detail shows that the message's route type reached MainActivity through
        // the splash.
        waitUntil { main.destination == R.id.routesDetailFragment }
    }

    @Test
    fun anAvailableUpdateIsDownloadedAndInstalledFromTheSnackbar() {
        signIn(freshPhone())
        val main: MainActivity = launchMain(authorized = true)
        assertEquals(R.id.routesFragment, main.destination)
        // The Play Store's stand-in, shipped with app-update, offers a flexible update.
        val play = FakeAppUpdateManager(main).apply { setUpdateAvailable(2) }
        // Constructing InAppUpdate with the fake is enough to start the check. Its result is not
        // kept, and the test waits for the fake confirmation dialog to appear.
        InAppUpdate(main, play)
        waitUntil { play.isConfirmationDialogVisible }
        // These three calls simulate the user accepting and the download running to completion, in
        // the order they would happen on a device.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()

        // Depth-first search of the view tree for a TextView whose text matches exactly. It
        // returns null when none does.
        fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }
        var restart: View? = null
        // Waits until both the downloaded message and the restart action are in the window, and
        // keeps the restart view for the click.
        waitUntil { main.window.decorView.find("Обновление загружено") != null && main.window.decorView.find("Перезапустить").also { restart = it } != null }
        assertTrue(restart!!.performClick())
        // On the fake manager, completing the update shows the install splash screen, so this
        // proves that the restart click completed the update.
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
