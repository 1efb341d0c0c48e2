// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignIn and
// GoogleSignInClient. The account is the one set on the device in stubs.GoogleAccounts; the sign-in
// intent starts stubs.GoogleSignInActivity, whose result getSignedInAccountFromIntent reads back.
// GoogleSignInAccount and GoogleSignInOptions are the real ones (play-services-base).
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import stubs.GoogleAccounts
import stubs.GoogleSignInActivity

object GoogleSignIn {
    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(GoogleSignInActivity.EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        return Tasks.forResult(GoogleAccounts.account(email, data.getStringExtra(GoogleSignInActivity.EXTRA_ID_TOKEN)))
    }

    /** The device's account, or the default account when there is none. */
    @JvmStatic fun getAccountForExtension(context: Context, options: FitnessOptions): GoogleSignInAccount =
        GoogleAccounts.email?.let { GoogleAccounts.account(it, null) } ?: GoogleSignInAccount.createDefault()

    @JvmStatic fun hasPermissions(account: GoogleSignInAccount?, options: FitnessOptions) =
        account?.email?.let { it in GoogleAccounts.fitGranted } ?: false

    /** Opens the consent screen; its result comes to the fragment's onActivityResult with [requestCode]. */
    @Suppress("DEPRECATION")
    @JvmStatic fun requestPermissions(
        fragment: Fragment, requestCode: Int, account: GoogleSignInAccount?, options: FitnessOptions,
    ) = fragment.startActivityForResult(
        Intent(fragment.requireContext(), GoogleSignInActivity::class.java).putExtra(GoogleSignInActivity.EXTRA_FIT, true),
        requestCode,
    )
}

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(context, GoogleSignInActivity::class.java)
            .putExtra(GoogleSignInActivity.EXTRA_REQUEST_ID_TOKEN, options.isIdTokenRequested)
}
