// Stand-in: Firebase Cloud Messaging's registration on the device: the token and the subscribed topics,
// kept in memory for the FirebaseMessaging stand-in; a test reads (or sets) them here.
package stubs

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Messaging {
    /** The registration token; made on the first request. */
    @Volatile var token: String? = null
    val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @Synchronized internal fun token(): String = token ?: UUID.randomUUID().toString().also { token = it }
}
