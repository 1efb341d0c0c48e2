// Stand-in for Firebase Auth's phone verification (PhoneAuthProvider, PhoneAuthOptions,
// PhoneAuthCredential). Verifying a number "sends" a random 6-digit code: it is put in stubs.Sms (the
// device's SMS inbox) and the callbacks get a fresh verification id; a credential made of that id and code
// signs in through FirebaseAuth.signInWithCredential.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import stubs.Sms

class PhoneAuthProvider private constructor() {
    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()

    companion object {
        /** verification id -> (phone number, code sent) */
        private val sent = ConcurrentHashMap<String, Pair<String, String>>()

        /**
         * Callbacks run at once on the caller's thread and onVerificationCompleted is never
         * called, unlike Firebase, which answers asynchronously and can verify a number by itself.
         */
        @JvmStatic fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val phone = options.phoneNumber
            if (!phone.matches(Regex("\\+[1-9]\\d{6,14}"))) {
                options.callbacks.onVerificationFailed(
                    FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")
                )
                return
            }
            val code = "%06d".format(Random.nextInt(1_000_000))
            val verificationId = UUID.randomUUID().toString()
            sent[verificationId] = phone to code
            Sms.lastCode[phone] = code
            options.callbacks.onCodeSent(verificationId, ForceResendingToken())
        }

        @JvmStatic fun getCredential(verificationId: String, code: String) = PhoneAuthCredential(verificationId, code)

        internal fun verifiedPhone(verificationId: String, code: String): String? =
            sent[verificationId]?.takeIf { it.second == code }?.first
    }
}

class PhoneAuthCredential internal constructor(private val verificationId: String, private val code: String) :
    AuthCredential() {
    override fun subject() = PhoneAuthProvider.verifiedPhone(verificationId, code)
    override val invalidMessage = "The SMS verification code used to create the phone auth credential is invalid."
}

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor() {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        /**
         * Timeout, activity and resend token are ignored here: codes never expire, and a resend
         * sends a new code under a new id.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }

        fun build() = PhoneAuthOptions(
            checkNotNull(phoneNumber) { "A phone number is required" },
            checkNotNull(callbacks) { "Callbacks are required" },
        )
    }

    companion object {
        @JvmStatic fun newBuilder(auth: FirebaseAuth) = Builder()
    }
}
