/*
 * Uses AppTest's signIn and signOut to set the stored sign-in state, then starts SplashActivity as
 * a user would. It waits for the intent the splash starts, checks that this intent targets
 * MainActivity and that the splash is finishing, and builds MainActivity from it. The tests then
 * check the navigation destination and whether the bottom bar is visible.
 */
package pro.gardevan.walkingsiberia.presentation

import android.content.Intent
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity

/** The program's start, as a user starts it: SplashActivity, then MainActivity with the stored sign-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun startFromSplash(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue when read, so the pass
        // that finds it keeps it in next.
        waitUntil { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The splash must finish itself rather than stay beneath MainActivity.
        assertTrue(splash.get().isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun notSignedInShowsTheLoginScreenWithoutTheBottomBar() {
        signOut()
        val main = startFromSplash()
        assertEquals(R.id.loginFragment, main.destination)
        // Signed out, the login destination must hide the bottom bar.
        assertFalse(main.findViewById<android.view.View>(R.id.nav_view)!!.isVisible)
    }

    @Test
    fun signedInShowsTheRoutesTabWithTheBottomBarAndTabsSwitch() {
        signIn()
        val main = startFromSplash()
        assertEquals(R.id.routesFragment, main.destination)
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
        assertTrue(bar.isVisible)

        // Setting selectedItemId acts like tapping that tab. The destination can change after a
        // later looper pass, so each switch is awaited.
        bar.selectedItemId = R.id.competitions
        waitUntil { main.destination == R.id.competitionsFragment }
        bar.selectedItemId = R.id.profile
        waitUntil { main.destination == R.id.profileFragment }
    }
}
