// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): credential sign-in and the signed-in
// user's ID token. A phone credential signs in when its code is the one sent for its verification id
// (PhoneAuthProvider); a Google credential when its ID token was issued by stubs.IdTokens. The user's ID
// token is issued by stubs.IdTokens for the phone number or the Google account's e-mail.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import stubs.IdTokens

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val subject = credential.subject()
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException(credential.invalidMessage))
        return Tasks.forResult(AuthResult(FirebaseUser(UUID.nameUUIDFromBytes(subject.toByteArray()).toString(), subject)))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic fun getInstance(): FirebaseAuth = instance
    }
}

abstract class AuthCredential internal constructor() {
    /** The phone number or e-mail this credential proves, or null if it proves nothing. */
    internal abstract fun subject(): String?
    internal abstract val invalidMessage: String
}

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseUser internal constructor(val uid: String, private val subject: String) {
    private var token: String? = null

    @Synchronized fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val current = token.takeUnless { forceRefresh } ?: IdTokens.issue(subject).also { token = it }
        return Tasks.forResult(GetTokenResult(current))
    }
}

class GetTokenResult internal constructor(val token: String?)

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)

object GoogleAuthProvider {
    @JvmStatic fun getCredential(idToken: String?, accessToken: String?): AuthCredential = object : AuthCredential() {
        override fun subject() = idToken?.let(IdTokens::subjectOf)
        override val invalidMessage = "The supplied Google ID token is malformed or has expired."
    }
}
