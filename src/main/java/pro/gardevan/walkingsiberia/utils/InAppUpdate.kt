package pro.gardevan.walkingsiberia.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Flexible in-app update through Google Play: checks for an update when created, downloads it in
 * the background and offers a restart once it is downloaded. Where Play can't be reached the
 * check fails and the app carries on as if there were no update.
 */
class InAppUpdate(
    private val activity: Activity,
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
) : InstallStateUpdatedListener {

    init {
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    startUpdate(info)
                }
            }
            .addOnFailureListener { Log.d(TAG, "Update check failed: ${it.message}") }
    }

    private fun startUpdate(info: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            info,
            activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
            REQUEST_CODE
        )
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) showCompleteUpdateSnackbar()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.d(TAG, "Update flow ended with result $resultCode")
        }
    }

    /**
     * An update downloaded while the app was in the background is offered again on return.
     */
    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) showCompleteUpdateSnackbar()
        }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    private fun showCompleteUpdateSnackbar() {
        Snackbar.make(
            activity.findViewById<View>(android.R.id.content)!!,
            "Обновление загружено",
            Snackbar.LENGTH_INDEFINITE
        ).setAction("Перезапустить") { appUpdateManager.completeUpdate() }.show()
    }

    private companion object {
        const val TAG = "InAppUpdate"
        const val REQUEST_CODE = 1001
    }
}
