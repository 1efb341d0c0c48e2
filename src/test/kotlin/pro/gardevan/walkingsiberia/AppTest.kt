package pro.gardevan.walkingsiberia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import pro.gardevan.walkingsiberia.data.api.AuthInterceptor
import pro.gardevan.walkingsiberia.data.api.RemoteDataSource
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.api.TokenAuthenticator
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.datastore.DatastoreRepositoryImpl
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import stubs.IdTokens
import stubs.server.SiberiaServer

/**
 * Shared start for the tests that run the program: the replacement server (one per test JVM, which
 * surefire forks per test class), the values the sign-in screens store, and MainActivity as SplashActivity starts it.
 */
abstract class AppTest {

    protected val context: Context get() = RuntimeEnvironment.getApplication()
    protected val datastore by lazy { DatastoreRepositoryImpl(context) }

    @Before
    fun pointTheAppAtTheServer() {
        System.setProperty(RemoteDataSource.BASE_URL_PROPERTY, serverUrl)
    }

    private val started = mutableListOf<ActivityController<*>>()

    /**
     * The stored values and the database are process singletons: each test closes its screens (a stored
     * value's edit runs in its caller's context) and leaves both as sign-out does.
     */
    @After
    fun clearStoredValuesAndTables() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        io {
            datastore.clearPreferences()
            SiberiaDatabase.getDatabase(context).clearAllTables()
        }
    }

    /** The app's own API client: it sends the stored access token, as the screens' calls do. */
    protected val api: SiberiaApi
        get() = RemoteDataSource.buildApi(SiberiaApi::class.java, AuthInterceptor(context, datastore), TokenAuthenticator(context, datastore))

    /**
     * Runs [block] off the main thread while the main looper keeps going: the screens' own stored-value
     * readers and edits run on it, so blocking it could stall the stored values.
     */
    protected fun <T> io(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** Signs in through the app's own data layer and stores what the sign-in screens store. */
    protected fun signIn(phone: String = "+79130000001"): Auth = runBlocking(Dispatchers.IO) {
        datastore.clearPreferences()
        val auth = AuthRepositoryImpl(AuthRemoteDataSourceImpl(api)).auth(AuthParam(IdTokens.issue(phone))).first().data!!
        datastore.putString("access_token", auth.accessToken)
        datastore.putInt("user_id", auth.userId)
        datastore.putInt("user_category", auth.userCategory)
        datastore.putBoolean("is_authorized", true)
        auth
    }

    protected fun signOut() = runBlocking(Dispatchers.IO) { datastore.clearPreferences() }

    protected fun launchMain(authorized: Boolean, extras: Intent.() -> Unit = {}): MainActivity =
        start(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("is_authorized", authorized).apply(extras))

    protected fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    protected val MainActivity.destination: Int? get() = navigator.navController.currentDestination?.id

    /** Runs the main looper until [done] holds, while the server calls finish on their own threads. */
    protected fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    companion object {
        private val serverUrl: String by lazy { SiberiaServer().start() }
    }
}
