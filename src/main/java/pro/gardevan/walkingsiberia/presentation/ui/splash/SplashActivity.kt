/*
 * Shows a portrait-locked launch screen that reads the stored authorization flag through the view
 * model, then opens MainActivity and closes itself. The flag is always passed on, and the incoming
 * "type" and "id" extras are copied onto the outgoing intent.
 */
package pro.gardevan.walkingsiberia.presentation.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        setUpUi()
    }

    private fun startMainActivity(isAuthorized: Boolean) {
        val intent: Intent = Intent(this, MainActivity::class.java)
        intent.putExtra("is_authorized", isAuthorized)
        // Both extras must be present; if only one arrived, neither is forwarded.
        if (this.intent.hasExtra("type") && this.intent.hasExtra("id")){
            intent.putExtra("type", this.intent.getStringExtra("type"))
            intent.putExtra("id", this.intent.getStringExtra("id"))
        }
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so pressing back in
        // MainActivity does not return here.
        finish()
    }

    /**
     * launchWhenStarted suspends the block while the activity is below STARTED, so navigation only
     * runs once the activity is started.
     */
    private fun setUpUi(): Job = lifecycleScope.launchWhenStarted {
        val isAuthorized = viewModel.getIsAuthorized()
        startMainActivity(isAuthorized)
    }
}
