/*
 * Handles SMS Retriever broadcasts. It ignores any other action, reads the Status extra, and on
 * SUCCESS passes the consent Intent to the subclass through onConsentIntentRetrieved.
 */
package pro.gardevan.walkingsiberia.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

abstract class SmsRetrieverReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        val extras = intent.extras

        val status: Status?
        status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras?.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
        } else {
            extras?.getParcelable<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
        }

        // A null status or any status code other than SUCCESS ends the call without invoking the
        // subclass.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // Get consent intent
                val consentIntent: Intent? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras?.getParcelable(
                            SmsRetriever.EXTRA_CONSENT_INTENT,
                            Intent::class.java
                        )
                    } else {
                        extras?.getParcelable<Parcelable>(SmsRetriever.EXTRA_CONSENT_INTENT) as Intent?
                    }
                // A missing consent extra gives null here, and the abstract callback is then
                // skipped.
                consentIntent?.let {
                    onConsentIntentRetrieved(consentIntent)
                }
            }
        }
    }

    abstract fun onConsentIntentRetrieved(intent: Intent)
}
