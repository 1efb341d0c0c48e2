/*
 * Hosts the app's single navigation graph and its bottom navigation bar, and picks the graph's
 * start destination from an "is_authorized" intent extra. onCreate locks portrait, creates the
 * in-app update helper and then runs setUpUi. setUpUi sets the graph before it wires the bar, the
 * destination listener and back handling, so the controller already has a graph when they attach.
 * The destination listener shows or hides the bar and the system bars for each screen. The update
 * helper also receives onActivityResult, onResume and onDestroy.
 */
package pro.gardevan.walkingsiberia.presentation.ui.main

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ActivityMainBinding
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.InAppUpdate

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(R.layout.activity_main) {
    private val viewBinding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)
    private lateinit var inAppUpdate: InAppUpdate

    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a fixed portrait lock. The destination listener later switches most screens to
        // sensor portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        inAppUpdate = InAppUpdate(this)
        setUpUi()

    }

    private fun setUpUi() {
        // A missing extra reads as false, so the graph then starts at login.
        setUpStartDestination(intent.getBooleanExtra("is_authorized", false))
        setUpNavView()
        initDestinationChangedListener()
        setUpOnBackPressed()
    }

    private fun setUpNavView() {
        val navController = navigator.navController
        val navView = this.viewBinding.navView
        navView.setupWithNavController(navController)
        // Reselecting the current tab clears its detail screens. Matching is by the item's title
        // against the same string resources, so it follows the current locale. A branch may name
        // screens that are not on the stack.
        navView.setOnItemReselectedListener {
            when (it.title) {
                getString(R.string.routes_title_text) -> {
                    // popBackStack(id, true) removes the latest entry with that id and everything
                    // above it, and returns false without doing anything if that id is absent. For
                    // example, with routes, routesDetail and statistics on the stack, this first
                    // pop clears both screens and the later pops find nothing.
                    navController.popBackStack(R.id.routesDetailFragment, true)
                    navController.popBackStack(R.id.statisticsFragment, true)
                    navController.popBackStack(R.id.notificationsFragment, true)
                    navController.popBackStack(R.id.friendProfileFragment, true)
                    navController.popBackStack(R.id.competitionsDetailFragment, true)
                    navController.popBackStack(R.id.articlesDetailFragment, true)
                    navController.popBackStack(R.id.videosDetailFragment, true)
                }
                getString(R.string.competitions_text) -> {
                    navController.popBackStack(R.id.friendProfileFragment, true)
                    navController.popBackStack(R.id.competitionsDetailFragment, true)
                }
                getString(R.string.information_text) -> {
                    navController.popBackStack(R.id.articlesDetailFragment, true)
                    navController.popBackStack(R.id.videosDetailFragment, true)
                    navController.popBackStack(R.id.expertsDetailFragment, true)
                    navController.popBackStack(R.id.askQuestionFragment, true)
                }
                getString(R.string.profile_text) -> {
                    navController.popBackStack(R.id.profileSettingsFragment, true)
                    navController.popBackStack(R.id.statisticsFragment, true)
                    navController.popBackStack(R.id.competitionsDetailFragment, true)
                    navController.popBackStack(R.id.teamsDetailFragment, true)
                }
            }
        }
    }

    private fun initDestinationChangedListener() {
        val navController = navigator.navController
        val navView = this.viewBinding.navView
        // Runs on every destination change, including the first one after setGraph.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.loginFragment,
                R.id.enterPhoneNumberFragment,
                R.id.enterCodeFragment,
                R.id.createAccountFirstStepFragment,
                R.id.createAccountSecondStepFragment -> {
                    // Login-flow screens hide the bottom bar and allow sensor portrait.
                    navView.isVisible = false
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    actionBar?.show()
                }
                // The video detail screen keeps the previous orientation and hides the system bars
                // for full screen.
                R.id.videosDetailFragment -> {
                    navView.isVisible = false
                    hideSystemUi()
                }
                else -> {
                    // Every other screen calls showSystemUi, which undoes hideSystemUi after the
                    // user leaves the video screen.
                    navView.isVisible = true
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    showSystemUi()
                }
            }
        }
    }

    /**
     * On API 28 and above, content may extend into the display cutout. Turning off decor fitting
     * lets the layout draw behind the hidden bars, and a swipe shows them only for a moment.
     */
    private fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, viewBinding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Reverses each step of hideSystemUi so normal screens are laid out inside the system bars
     * again.
     */
    private fun showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, viewBinding.root).show(WindowInsetsCompat.Type.systemBars())
    }

    private fun setUpStartDestination(
        isAuthorized: Boolean
    ) {
        val navController = navigator.navController
        val inflater = navController.navInflater
        // The start destination has to be changed on the inflated graph before setGraph, so the
        // chosen start is the one the controller opens.
        val graph = inflater.inflate(R.navigation.mobile_navigation)
        val startDestination =
            if (isAuthorized) R.id.routes else R.id.login
        graph.setStartDestination(startDestination)
        navController.setGraph(graph, null)
    }

    private fun setUpOnBackPressed() {
        // On API 33 and above the platform dispatcher is used; older versions use an
        // always-enabled AndroidX callback. Both paths lead to exitOnBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                exitOnBackPressed()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.i("TAG", "handleOnBackPressed: Exit")
                    exitOnBackPressed()
                }
            })
        }
    }

    private fun exitOnBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // An empty child back stack means the user is on the start screen, so the activity
        // finishes. A missing nav host makes this comparison false, which leads to navigateUp.
        if (navHostFragment?.childFragmentManager?.backStackEntryCount == 0) {
            finish()
        } else {
            navigator.navigateUp()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded after super, so the update helper can act on its own request
        // codes.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate.onDestroy()
    }

}
