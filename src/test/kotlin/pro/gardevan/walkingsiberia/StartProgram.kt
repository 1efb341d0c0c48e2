/*
 * Launches the app end to end under Robolectric with native graphics. The address returned by the
 * stub server is stored in the base URL property before any activity exists. SplashActivity is
 * then built, and the main looper is pumped until it starts its successor. That intent builds
 * MainActivity, whose navigation destination is printed and whose decor view is drawn into a PNG.
 */
package pro.gardevan.walkingsiberia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.gardevan.walkingsiberia.data.api.RemoteDataSource
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity
import stubs.server.SiberiaServer

/**
 * Starts the program in Robolectric (README: "Start"): the replacement server runs, SplashActivity is launched
 * and followed to MainActivity; prints the destination it lands on and saves a screenshot. Not a test: surefire
 * runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val server = SiberiaServer()
        // server.start() returns the address, and it is stored under RemoteDataSource's property
        // key before any activity is built.
        System.setProperty(RemoteDataSource.BASE_URL_PROPERTY, server.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        // The splash starts its successor after work posted to the main looper, so each pass idles
        // the looper and sleeps 20 ms. This loop has no time limit and spins until an intent
        // appears.
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the run if the navigation controller has no destination yet.
        val destination = main.navigator.navController.currentDestination!!
        println("Started: ${main.javaClass.simpleName}, destination ${main.resources.getResourceEntryName(destination.id)}")
        val root = main.window.decorView
        // visible() above makes the window visible so the decor view gets a size. A width or
        // height of zero would make createBitmap throw.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The file path comes from the start.screenshot system property, and target/start.png is
        // resolved against the working directory when the property is unset. PNG ignores the
        // quality argument of 100.
        val file = File(System.getProperty("start.screenshot", "target/start.png")).absoluteFile
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        server.stop()
    }
}
