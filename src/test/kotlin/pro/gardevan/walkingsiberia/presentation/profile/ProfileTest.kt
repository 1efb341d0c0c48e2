/*
 * Drives the profile tab of MainActivity under Robolectric and checks the results on screen and in
 * several stores. These are the server through `api`, the datastore, the Room `user_table`, the
 * `Messaging` stub's topic set and the intents the activity starts. `main` is set by
 * `openProfile`, and every helper reads views through it, so each test opens the profile first.
 * Read-only tests use a seeded account. Tests that change data sign in a number from `freshPhone`,
 * and the friend tests open the fixed friend ids 2 and 3. Taps advance the system clock before
 * clicking, and every wait goes through `waitUntil`.
 */
package pro.gardevan.walkingsiberia.presentation.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.models.friends.DeleteFriendRequest
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import pro.gardevan.walkingsiberia.presentation.ui.profile.settings.ProfileSettingsFragment
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity
import stubs.Messaging

/** The profile tab: own profile, a friend's profile, the settings (edit, avatar, topics, sign-out, "other"). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /**
     * Set by openProfile. The sign-out test replaces it with the activity the splash screen
     * starts.
     */
    private lateinit var main: MainActivity

    /**
     * Takes nanoTime modulo one million, zero-padded to six digits. For example, a remainder of
     * 123 gives "+79996000123". Numbers differ between calls in practice but are not guaranteed
     * unique.
     */
    private fun freshPhone() = "+79996" + (System.nanoTime() % 1_000_000).toString().padStart(6, '0')

    private fun openProfile(phone: String) {
        signIn(phone)
        main = launchMain(true)
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.profile
        // The name line being filled shows the profile has loaded, not just that the screen is
        // shown.
        waitUntil { main.destination == R.id.profileFragment && text(R.id.tv_user_name_and_age).isNotEmpty() }
    }

    private fun openSettings(phone: String = freshPhone()) {
        openProfile(phone)
        tap(R.id.btn_settings)
        // A hidden progress bar marks the settings as loaded.
        waitUntil { main.destination == R.id.profileSettingsFragment && !view<View>(R.id.progress_bar).isVisible }
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun tap(id: Int) = tap(view<View>(id))
    private fun tap(v: View) {
        // The system clock advances two seconds before each click, so click guards see enough time
        // since the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the safe-click interval
        // performClick returns true only when a click listener handled the click, so a view with
        // no listener fails here.
        assertTrue(v.performClick())
        // Idling runs the work the click posted to the main looper before the test continues.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun row(listId: Int, position: Int): View {
        val list = view<RecyclerView>(listId)
        // The row is read only once it is bound; until then findViewHolderForAdapterPosition
        // returns null.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun back(to: Int) {
        // Navigates up through the app's navigator, then waits until the given destination is
        // current.
        main.navigator.navigateUp()
        waitUntil { main.destination == to }
    }

    /**
     * The settings fragment sits one level down, in the child manager of an activity-level
     * fragment, so each fragment's children are flattened. first throws if none is found.
     */
    private fun settingsFragment(): Fragment = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.first { it is ProfileSettingsFragment }

    /**
     * Counts rows directly in SQLite through the open helper, without the DAOs. use closes the
     * cursor.
     */
    private fun storedUsers() = SiberiaDatabase.getDatabase(context).openHelper.readableDatabase
        .query("SELECT count(*) FROM user_table").use { it.moveToFirst(); it.getInt(0) }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The next started activity with [action], past the permission requests the routes tab made at the start. */
    private fun started(action: String?): Intent {
        // Idling first lets any pending start be recorded before the queue is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The sequence pulls started intents one at a time and drops those whose action differs.
        // When the queue empties, nextStartedActivity returns null, which ends the sequence, and
        // first throws. Passing null matches an intent with no action, such as the splash start.
        return generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == action }
    }

    private fun errorDialogShows(message: String) = waitUntil {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.let {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == message
        } == true
    }

    @Test
    fun ownProfileShowsTheCachedUserAchievementsTeamAndCompetitionsAndLinksOnward() {
        openProfile("+79130000001") // seed user 1, read only
        // Seed user 1 is only read here, so its name, team and competitions can be asserted
        // exactly.
        assertTrue(text(R.id.tv_user_name_and_age).startsWith("Анна Петрова"))
        assertFalse(view<View>(R.id.instagram_link).isVisible) // the app offers no Instagram link
        // Exactly one user row is cached after opening one's own profile.
        assertEquals(1, storedUsers())
        waitUntil { view<RecyclerView>(R.id.rv_achievements).adapter!!.itemCount >= 2 } // 0.01 and 10 km at least
        waitUntil { view<TextView>(R.id.tv_team_name).text == "Сибирские ходоки" }
        assertFalse(view<View>(R.id.btn_create_team).isVisible)
        waitUntil { view<RecyclerView>(R.id.rv_current_competitions).adapter!!.itemCount >= 1 }
        assertTrue(view<RecyclerView>(R.id.rv_completed_competitions).adapter!!.itemCount >= 1)

        // Each link opens its screen and returns to the profile before the next one is tapped.
        tap(R.id.btn_statistic); waitUntil { main.destination == R.id.statisticsFragment }; back(R.id.profileFragment)
        tap(R.id.btn_settings); waitUntil { main.destination == R.id.profileSettingsFragment }; back(R.id.profileFragment)
        tap(row(R.id.rv_current_competitions, 0)); waitUntil { main.destination == R.id.competitionsDetailFragment }
        back(R.id.profileFragment)
        waitUntil { view<TextView>(R.id.tv_team_name).text == "Сибирские ходоки" }
        tap(view<View>(R.id.layout_team)); waitUntil { main.destination == R.id.teamsDetailFragment }
        // The team screen receives the team's id through its navigation arguments.
        assertEquals(1, main.navigator.navController.currentBackStackEntry!!.arguments!!.getInt("teamId"))
    }

    @Test
    fun friendProfileIsAddedAndRemovedAndOpensTheirTeamAndCharts() {
        openProfile(freshPhone())
        // The friend profile is opened directly with user id 2, bypassing any list.
        main.navigator.navController.navigate(R.id.friendProfileFragment, bundleOf("friendId" to 2))
        waitUntil { main.destination == R.id.friendProfileFragment && text(R.id.tv_user_name_and_age).startsWith("Иван Соколов") }
        waitUntil { view<RecyclerView>(R.id.rv_current_competitions).adapter!!.itemCount == 1 }
        waitUntil { view<RecyclerView>(R.id.rv_achievements).adapter!!.itemCount == 2 }
        waitUntil { view<TextView>(R.id.tv_team_name).text == "Томские тропы" }
        assertTrue(view<View>(R.id.btn_add_friend).isVisible)

        tap(R.id.btn_add_friend)
        // The add and delete buttons swap once the server accepts the request.
        waitUntil { view<View>(R.id.btn_delete_friend).isVisible && !view<View>(R.id.btn_add_friend).isVisible }
        // The server confirms the friendship. The later check compares with true, so a null flag
        // also counts as not a friend.
        assertTrue(io { api.getFriendById(2).body()!! }.data.isFriend == true)
        tap(R.id.btn_delete_friend)
        waitUntil { view<View>(R.id.btn_add_friend).isVisible }
        assertFalse(io { api.getFriendById(2).body()!! }.data.isFriend == true)

        tap(view<View>(R.id.layout_team)); waitUntil { main.destination == R.id.teamsDetailFragment }
        // The friend's team opens with team id 2, and statistics open with the friend's user id 2.
        assertEquals(2, main.navigator.navController.currentBackStackEntry!!.arguments!!.getInt("teamId"))
        back(R.id.friendProfileFragment)
        tap(R.id.btn_statistic); waitUntil { main.destination == R.id.userStatisticsFragment }
        assertEquals(2, main.navigator.navController.currentBackStackEntry!!.arguments!!.getInt("userId"))
    }

    @Test
    fun editedProfileIsSentAndTheStoredNameAndCategoryFollow() {
        openSettings()
        tap(R.id.btn_edit)
        view<TextView>(R.id.et_name_text).text = "Олег"
        view<TextView>(R.id.et_last_name_text).text = "Смирнов"
        // Ten digits typed into the phone field are shown in the mask checked on the next line.
        view<TextView>(R.id.et_phone_number_text).text = "9991234567"
        assertEquals("+7 (999) 123-45-67", text(R.id.et_phone_number_text))
        tap(R.id.et_date_of_birth_text)
        // The date picker is shown as a child of the settings fragment, and exactly one must be
        // present. Confirming it keeps its default selection.
        val picker = settingsFragment().childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The message argument puts the actual text into the failure report if the date is not in
        // dd.MM.yyyy form.
        assertTrue(text(R.id.et_date_of_birth_text), text(R.id.et_date_of_birth_text).matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4}")))
        tap(R.id.btn_done)

        // The stored name joins the first and last name. It is written asynchronously after Done,
        // so the test polls for it.
        waitUntil { io { datastore.getString("user_name").first() } == "Олег Смирнов" }
        assertEquals(10, io { datastore.getInt("user_category").first() }) // six years old: children
        val profile = io { api.getProfile() }.data
        assertEquals("Смирнов", profile.profile.lastName)
        // The server's birth date must equal the text the picker put in the field.
        assertEquals(text(R.id.et_date_of_birth_text), profile.profile.birthDate)
        // Everything but digits and the plus sign is stripped, so the check doesn't depend on how
        // the server formats the number.
        assertEquals("+79991234567", profile.phone.filter { it == '+' || it.isDigit() })

        back(R.id.profileFragment) // a fresh user has no team: creating one is offered
        waitUntil { view<View>(R.id.btn_create_team).isVisible }
        tap(R.id.btn_create_team); waitUntil { main.destination == R.id.editTeamFragment }
    }

    @Test
    fun avatarIsTakenByTheCameraUploadedAndDeleted() {
        openSettings()
        // Granting the camera permission beforehand means no permission request comes before the
        // capture intent.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        tap(R.id.btn_change_photo)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_camera_pick)!!.performClick()
        val capture = started("android.media.action.IMAGE_CAPTURE")
        // A 40 by 40 JPEG is written to cache/camera/picture.jpg before the OK result is
        // delivered, so a file exists there when the app handles the result.
        File(context.cacheDir, "camera/picture.jpg").apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, Intent())
        // The upload happens asynchronously, so the test polls until the server reports an avatar.
        waitUntil { io { api.getProfile() }.data.profile.avatar != null }

        tap(R.id.btn_change_photo)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_delete)!!.performClick()
        waitUntil { io { api.getProfile() }.data.profile.avatar == null }
    }

    @Test
    fun notificationSwitchesSubscribeAndStoreTheirTopics() {
        val topics = listOf("route", "info", "competition")
        openProfile(freshPhone())
        // The routes tab subscribed to every topic at the start; the switches show the stored flags.
        waitUntil { topics.all { io { datastore.getBoolean(it).first() } == true } }
        tap(R.id.btn_settings)
        waitUntil { main.destination == R.id.profileSettingsFragment && !view<View>(R.id.progress_bar).isVisible }
        // Turning off each of the three switches, which start on, should unsubscribe every topic
        // and store false for each.
        topics.indices.forEach { row(R.id.rv_notification_settings, it).findViewById<View>(R.id.switch_notification)!!.performClick() }
        waitUntil { Messaging.topics.none { it in topics } && topics.all { io { datastore.getBoolean(it).first() } == false } }
        // Turning the first switch back on resubscribes "route" alone and stores true for it.
        row(R.id.rv_notification_settings, 0).findViewById<View>(R.id.switch_notification)!!.performClick()
        waitUntil { "route" in Messaging.topics && io { datastore.getBoolean("route").first() } == true }
    }

    @Test
    fun signOutClearsTheStoredValuesAndTablesAndShowsTheLoginScreenAgain() {
        openSettings()
        tap(R.id.btn_exit_app)
        // The positive button confirms the sign-out dialog.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val splash = started(null)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The splash screen is started with no action, and the main activity finishes.
        assertTrue(main.isFinishing)
        // The authorization flag must be removed entirely, so it reads null rather than false, and
        // the users table must be emptied.
        waitUntil { io { datastore.getBoolean("is_authorized").first() } == null && storedUsers() == 0 }

        // Starting the splash activity with the recorded intent, then the activity it forwards to,
        // shows that a signed-out start lands on the login screen.
        val splashActivity = start(SplashActivity::class.java, splash)
        var next: Intent? = null
        waitUntil { next = shadowOf(splashActivity).nextStartedActivity; next != null }
        main = start(MainActivity::class.java, next)
        assertEquals(R.id.loginFragment, main.destination)
    }

    @Test
    fun otherListOpensTheInstructionsAboutAndWritesToTheDevelopers() {
        openSettings()
        // Row 0 of the "other" list opens the instructions and row 1 the background-work
        // instructions; row 1's button opens the app's system settings page.
        tap(row(R.id.rv_other, 0)); waitUntil { main.destination == R.id.instructionFragment }; back(R.id.profileSettingsFragment)
        tap(row(R.id.rv_other, 1)); waitUntil { main.destination == R.id.backgroundWorkInstructionFragment }
        tap(R.id.btn_open_settings)
        val settings = started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${context.packageName}", settings.dataString)
        back(R.id.profileSettingsFragment)
        // Row 2 opens the about screen. Row 3 sends an email to the developer address, wrapped in
        // a chooser whose inner intent is checked.
        tap(row(R.id.rv_other, 2)); waitUntil { main.destination == R.id.aboutAppFragment }; back(R.id.profileSettingsFragment)
        tap(row(R.id.rv_other, 3))
        val chooser = started(Intent.ACTION_CHOOSER)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(context.getString(R.string.developer_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun serverErrorsAreShownAsTheirMessages() {
        openProfile(freshPhone())
        // Id 999_999 is not a user, so the server's "not found" message is shown in a dialog.
        main.navigator.navController.navigate(R.id.friendProfileFragment, bundleOf("friendId" to 999_999))
        errorDialogShows("Пользователь не найден")
        latestDialog().dismiss()

        main.navigator.navController.navigate(R.id.friendProfileFragment, bundleOf("friendId" to 3))
        waitUntil { main.destination == R.id.friendProfileFragment && text(R.id.tv_user_name_and_age).startsWith("Мария") }
        tap(R.id.btn_add_friend)
        waitUntil { view<View>(R.id.btn_delete_friend).isVisible }
        // Removing the friend through the API leaves the screen still showing the delete button.
        // The tap that follows is refused with the server's message.
        io { api.deleteFriend(DeleteFriendRequest(3)) } // removed elsewhere meanwhile
        tap(R.id.btn_delete_friend)
        errorDialogShows("Пользователя нет в списке друзей")
    }
}
