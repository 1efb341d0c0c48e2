// Stand-in: the device's Google account and the Google Sign-In / Google Fit consent screen. A test or the
// start sets the account the user picks; the screen returns it (with an ID token from IdTokens) or, with
// no account on the device, is cancelled.
package stubs

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object GoogleAccounts {
    /** The e-mail of the Google account on the device; null: none, so sign-in is cancelled. */
    @Volatile var email: String? = null
    @Volatile var displayName: String? = null

    /** Accounts that have allowed the app to read Google Fit data. */
    val fitGranted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    internal fun account(email: String, idToken: String?): GoogleSignInAccount =
        GoogleSignInAccount.zaa(
            email, idToken, email, displayName, null, null, null,
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600, email, emptySet()
        )
}

/** The sign-in screen (and, with [EXTRA_FIT], the Fit consent screen): the user picks the device's account. */
class GoogleSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = GoogleAccounts.email
        if (email == null) {
            setResult(RESULT_CANCELED)
        } else {
            if (intent.getBooleanExtra(EXTRA_FIT, false)) GoogleAccounts.fitGranted += email
            val idToken = if (intent.getBooleanExtra(EXTRA_REQUEST_ID_TOKEN, false)) IdTokens.issue(email) else null
            setResult(RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_ID_TOKEN, idToken))
        }
        finish()
    }

    companion object {
        internal const val EXTRA_FIT = "stubs.signin.fit"
        internal const val EXTRA_REQUEST_ID_TOKEN = "stubs.signin.requestIdToken"
        internal const val EXTRA_EMAIL = "stubs.signin.email"
        internal const val EXTRA_ID_TOKEN = "stubs.signin.idToken"
    }
}
