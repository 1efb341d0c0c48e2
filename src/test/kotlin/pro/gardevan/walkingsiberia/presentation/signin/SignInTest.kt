/*
 * Tests walk MainActivity under Robolectric through phone and Google sign-in, push token upload,
 * both account-creation steps and the sign-out on a rejected token, then check the datastore and
 * the server profile. The helpers chain: startSignedOut clears preferences and reaches login,
 * askCode types a number and reaches the code screen, enterCode commits the code that Sms.lastCode
 * recorded, and reach polls the destination. toSecondStep builds on these to pass the first
 * account step. freshPhone hands out numbers from a counter, so sign-ins in a run do not reuse a
 * number.
 */
package pro.gardevan.walkingsiberia.presentation.signin

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.models.profile.UserDataResponse
import pro.gardevan.walkingsiberia.presentation.ui.custom.SmsConfirmationView
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity
import stubs.GoogleAccounts
import stubs.GoogleSignInActivity
import stubs.Messaging
import stubs.Sms

/** Sign-in (phone, Google), the push token, account creation and the sign-out on a 401, as a user goes through them. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    // Helpers

    private fun MainActivity.v(id: Int): View = findViewById<View>(id)!!
    /**
     * The text is read as a String, so it can be compared with equality.
     */
    private fun MainActivity.text(id: Int) = (v(id) as TextView).text.toString()
    private fun MainActivity.type(id: Int, text: String) = (v(id) as EditText).setText(text)

    /** A click after the safe-click interval has passed. */
    private fun tap(view: View) {
        // The 2 s idle lets the safe-click interval pass before each click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(view.performClick())
    }

    /**
     * Polls until the navigation destination equals the id given.
     */
    private fun MainActivity.reach(destination: Int) = waitUntil { this.destination == destination }

    /**
     * Reads the first stored value for the key, run through io.
     */
    private fun stored(key: String) = io { datastore.getString(key).first() }
    /**
     * Only a stored true counts as signed in; a missing value is false.
     */
    private fun authorized() = io { datastore.getBoolean("is_authorized").first() } == true

    /** The signed-in user's profile, read back from the server with the stored access token. */
    private fun profile(): UserDataResponse = io { api.getProfile().data }

    /**
     * The !! fails the test if no dialog was ever shown.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()!!

    private fun MainActivity.toLogin(): MainActivity = also { reach(R.id.loginFragment) }

    private fun startSignedOut(): MainActivity {
        // Clearing preferences removes any stored session before a signed-out launch.
        io { datastore.clearPreferences() }
        return launchMain(authorized = false).toLogin()
    }

    /** Login → phone screen → a code sent to [phone] (given as +7XXXXXXXXXX) → the code screen. */
    private fun MainActivity.askCode(phone: String) {
        // Only the login screen needs the phone button tapped; after change-number the phone
        // screen is already open.
        if (destination == R.id.loginFragment) {
            tap(v(R.id.btn_login_phone))
            reach(R.id.enterPhoneNumberFragment)
        }
        // Removing the old code lets the final assertion prove that a new code was sent.
        Sms.lastCode.remove(phone)
        // Only the ten digits after +7 are typed, and the field's mask formats them.
        type(R.id.et_phone_text, phone.removePrefix("+7"))
        // For +79130000001 the field must read "+7 (913) 000-00-01".
        assertEquals("+7 (${phone.substring(2, 5)}) ${phone.substring(5, 8)}-${phone.substring(8, 10)}-${phone.substring(10)}",
            text(R.id.et_phone_text))
        // Continue is enabled only once the number is complete.
        waitUntil { v(R.id.btn_continue).isEnabled }
        tap(v(R.id.btn_continue))
        reach(R.id.enterCodeFragment)
        assertNotNull(Sms.lastCode[phone])
    }

    /**
     * The code is committed through the view's input connection, as a keyboard would send it.
     */
    private fun MainActivity.enterCode(code: String) =
        (v(R.id.et_code) as SmsConfirmationView).onCreateInputConnection(EditorInfo()).commitText(code, 1)

    private fun MainActivity.signInByPhone(phone: String, landing: Int) {
        askCode(phone)
        // getValue fails if no code was recorded for the phone.
        enterCode(Sms.lastCode.getValue(phone))
        reach(landing)
    }

    /** The Google button; the started sign-in screen runs and its result comes back to the app. */
    private fun MainActivity.signInWithGoogle(email: String, landing: Int) {
        // The email that the sign-in screen gives back.
        GoogleAccounts.email = email
        tap(v(R.id.btn_login_google))
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(GoogleSignInActivity::class.java.name, started.intent.component!!.className)
        // The started sign-in screen is run with the app's intent, and its result code and data
        // are handed back to the app.
        val google = start(GoogleSignInActivity::class.java, started.intent)
        shadowOf(this).receiveResult(started.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        reach(landing)
    }

    /** A fresh phone through sign-in and the first step of account creation ([atFirstStep] looks at that step). */
    private fun toSecondStep(atFirstStep: MainActivity.(phone: String) -> Unit = {}): MainActivity = startSignedOut().apply {
        val phone = freshPhone()
        signInByPhone(phone, R.id.createAccountFirstStepFragment)
        atFirstStep(phone)
        type(R.id.et_name_text, "Олег")
        type(R.id.et_last_name_text, "Лесной")
        type(R.id.et_city_text, "Томск")
        // The date is typed as digits only, and the mask inserts the dots.
        type(R.id.et_date_of_birth_text, "05031990")
        assertEquals("05.03.1990", text(R.id.et_date_of_birth_text))
        waitUntil { v(R.id.btn_continue).isEnabled }
        tap(v(R.id.btn_continue))
        reach(R.id.createAccountSecondStepFragment)
    }

    // Jobs

    @Test
    fun phoneSignInWithAFilledProfileLandsOnRoutes() {
        val main = startSignedOut()
        main.askCode("+79130000001")
        // Change number goes back; the code is asked again.
        tap(main.v(R.id.btn_change_phone_number))
        main.reach(R.id.enterPhoneNumberFragment)
        main.askCode("+79130000001")
        // Send again is offered once the timer has run out; it sends a new code.
        assertTrue(main.v(R.id.tv_send_code_again_timer).isVisible())
        assertFalse(main.v(R.id.btn_send_code_again).isVisible())
        // 31 s passes the resend timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(main.v(R.id.btn_send_code_again).isVisible())
        // Removing the code makes the next line use only the resent one.
        Sms.lastCode.remove("+79130000001")
        tap(main.v(R.id.btn_send_code_again))
        main.enterCode(Sms.lastCode.getValue("+79130000001"))
        main.reach(R.id.routesFragment)

        assertTrue(authorized())
        assertNotNull(stored("access_token"))
        // The stored user id is that of the seeded number.
        assertEquals(1, io { datastore.getInt("user_id").first() })
        assertEquals("Анна", profile().profile.firstName)
    }

    @Test
    fun googleSignInLandsOnRoutesOrOnAccountCreationWithTheEmail() {
        // A seeded email with a filled profile goes straight to routes as user 3.
        startSignedOut().signInWithGoogle("maria.kuznetsova@example.com", R.id.routesFragment)
        assertTrue(authorized())
        assertEquals(3, profile().userId)

        val main = startSignedOut()
        // A unique email comes from the last six digits of a fresh phone.
        val email = "signin.${freshPhone().takeLast(6)}@example.com"
        main.signInWithGoogle(email, R.id.createAccountFirstStepFragment)
        // A new Google user is not yet authorized; the account-creation step comes first.
        assertFalse(authorized())
        // The email is carried into the first step's field and saved on the server.
        assertEquals(email, main.text(R.id.et_email_text))
        assertEquals(email, profile().email)
        assertFalse(profile().isFillProfile)
    }

    @Test
    fun thePushTokenIsSentAfterEitherSignIn() {
        // The value the messaging class reports as the push token; it must reach the profile's
        // deviceId.
        Messaging.token = "push-phone"
        startSignedOut().signInByPhone(freshPhone(), R.id.createAccountFirstStepFragment)
        waitUntil { profile().deviceId == "push-phone" }

        Messaging.token = "push-google"
        startSignedOut().signInWithGoogle("push.${freshPhone().takeLast(6)}@example.com", R.id.createAccountFirstStepFragment)
        waitUntil { profile().deviceId == "push-google" }
    }

    @Test
    fun accountFirstStepSavesTheProfileAndGoesOn() {
        var phone = ""
        toSecondStep {
            phone = it
            assertFalse(authorized())
            // Continue stays disabled until the fields are filled.
            assertFalse(v(R.id.btn_continue).isEnabled)
            assertEquals("+7 (${it.substring(2, 5)}) ${it.substring(5, 8)}-${it.substring(8, 10)}-${it.substring(10)}",
                text(R.id.et_phone_text))
        }
        val saved = profile()
        assertEquals(listOf("Олег", "Лесной", "Томск", "05.03.1990", phone),
            listOf(saved.profile.firstName, saved.profile.lastName, saved.profile.city, saved.profile.birthDate, saved.phone))
        // Finishing the first step marks the profile filled and the session authorized.
        assertTrue(saved.isFillProfile)
        assertTrue(authorized())
    }

    @Test
    fun accountSecondStepSetsTheAvatarAndProfileFieldsThenOpensRoutes() {
        val main = toSecondStep()
        // With nothing entered, the button offers to skip.
        assertEquals(context.getString(R.string.skip_text), main.text(R.id.btn_continue))
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        // From the gallery
        val picture = File(context.cacheDir, "gallery.png").apply { writeBytes(PNG) }
        main.pick(R.id.iv_gallery_pick) { request ->
            assertEquals(Intent.ACTION_GET_CONTENT, request.action)
            // The gallery answer carries the file's URI as its data.
            Intent().setData(Uri.fromFile(picture))
        }
        waitUntil { profile().profile.avatar != null }
        val fromGallery = profile().profile.avatar

        // From the camera: it writes the shot where the app asked
        main.pick(R.id.iv_camera_pick) { request ->
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
            // The camera answer has no data; the picture is written to the file the app expects.
            File(context.cacheDir, "camera/picture.jpg").apply { parentFile!!.mkdirs(); writeBytes(PNG) }
            null
        }
        // The avatar must change from the gallery one.
        waitUntil { profile().profile.avatar.let { it != null && it != fromGallery } }

        // Delete
        tap(main.v(R.id.aiv_avatar))
        // The delete option in the avatar dialog removes the avatar on the server.
        assertTrue(latestDialog().findViewById<View>(R.id.iv_delete)!!.performClick())
        waitUntil { profile().profile.avatar == null }

        main.type(R.id.et_tell_about_yourself_text, "Хожу по утрам")
        main.type(R.id.et_telegram_link_text, "@olegwalks")
        main.type(R.id.et_height_text, "180")
        // The button text changes to continue once fields are typed.
        waitUntil { main.text(R.id.btn_continue) == context.getString(R.string.continue_text) }
        tap(main.v(R.id.btn_continue))
        main.reach(R.id.routesFragment)
        val saved = profile().profile
        assertEquals(listOf("Хожу по утрам", "@olegwalks", "Олег"), listOf(saved.aboutMe, saved.telegram, saved.firstName))
        assertEquals(180f, saved.height, 0f)
    }

    /** Opens the avatar dialog, picks [option], and answers the started picker with [result] (RESULT_OK). */
    private fun MainActivity.pick(option: Int, result: (Intent) -> Intent?) {
        tap(v(R.id.aiv_avatar))
        assertTrue(latestDialog().findViewById<View>(option)!!.performClick())
        // Idling lets the dialog's click start the picker before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, result(started.intent))
    }

    @Test
    fun a401SignsOutAndRestartsAtTheLoginScreen() {
        // Registers the user on the server, so the later 401 comes from an expired token and not
        // from an unknown account.
        io { signIn(freshPhone()) }
        // Overwriting the stored token makes the app's first request get a 401.
        io { datastore.putString("access_token", "expired") }
        launchMain(authorized = true)

        val app = shadowOf(context as Application)
        var splash: Intent? = null
        waitUntil {
            // Started activities are drained until the splash screen's intent appears.
            splash = generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == SplashActivity::class.java.name }
            splash != null
        }
        // The 401 clears the token and the authorized flag.
        assertNull(stored("access_token"))
        assertFalse(authorized())

        // The splash is started from the intent the app sent, and it must move on to MainActivity,
        // which lands on login.
        val splashActivity = start(SplashActivity::class.java, splash)
        var next: Intent? = null
        waitUntil { next = shadowOf(splashActivity).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        start(MainActivity::class.java, next).toLogin()
    }

    // Error paths

    @Test
    fun aShortNumberKeepsContinueOffAndAWrongCodeShowsTheError() {
        val main = startSignedOut()
        tap(main.v(R.id.btn_login_phone))
        main.reach(R.id.enterPhoneNumberFragment)
        // Nine digits, one short, keep continue disabled.
        main.type(R.id.et_phone_text, "913000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.v(R.id.btn_continue).isEnabled)

        val phone = freshPhone()
        main.askCode(phone)
        // The code entered always differs from the sent one: 111111 when 000000 was sent,
        // otherwise 000000.
        main.enterCode(if (Sms.lastCode[phone] == "000000") "111111" else "000000")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Неверный код авторизации", latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(R.id.enterCodeFragment, main.destination)
        assertFalse(authorized())
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE are both false.
     */
    private fun View.isVisible() = visibility == View.VISIBLE

    companion object {
        private var last = 0

        /** A phone number no one has signed in with yet in this run: +79998XXXXXX. */
        fun freshPhone() = "+79998%06d".format(++last)

        /**
         * Bytes written as the picture files for the gallery and camera picks.
         */
        private val PNG: ByteArray = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}
