// Stand-in: the sign-in services' ID tokens (Firebase Auth, Google Sign-In). The sign-in stand-ins issue a
// token for a signed-in subject (a phone number or a Google account's e-mail); the replacement server,
// which runs in the same process, accepts only tokens issued here.
package stubs

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object IdTokens {
    private val subjects = ConcurrentHashMap<String, String>()

    fun issue(subject: String): String = UUID.randomUUID().toString().also { subjects[it] = subject }

    fun subjectOf(token: String): String? = subjects[token]
}
