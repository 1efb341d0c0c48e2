/*
 * Application class set up for Hilt injection. It gives WorkManager a configuration whose worker
 * factory is the injected HiltWorkerFactory, so workers can be built with injected dependencies.
 */
package pro.gardevan.walkingsiberia.presentation

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class WalkingSiberiaApplication : Hilt_WalkingSiberiaApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
