/*
 * Handles OkHttp 401 responses by signing the user out rather than retrying. Unless the failed
 * request carried the No-Authentication marker, it clears stored preferences and restarts at
 * SplashActivity. It returns null either way, so OkHttp hands the 401 to the caller.
 */
package pro.gardevan.walkingsiberia.data.api

import android.content.Context
import android.content.Intent
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity

class TokenAuthenticator @Inject constructor(
    private val context: Context,
    private val datastoreRepository: DatastoreRepository,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Log.d("TokenAuthenticator", "authenticate: ${response.code}")
        // runBlocking lets the suspending clearPreferences run inside OkHttp's synchronous
        // callback, blocking the network thread until it finishes.
        return runBlocking {
            return@runBlocking if (response.request.header("No-Authentication") != null) {
                null
            } else {
                datastoreRepository.clearPreferences()
                val intent = Intent(context, SplashActivity::class.java)
                    .apply {
                        // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an
                        // Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                context.startActivity(intent)
                null
            }
        }
    }

}
