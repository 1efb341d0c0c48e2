// Stand-in: the device's SMS inbox for Firebase Auth's phone verification. The Firebase Auth stand-in
// "sends" each code here; a test (or whoever plays the user) reads it and types it in.
package stubs

import java.util.concurrent.ConcurrentHashMap

object Sms {
    /** The last verification code sent to each phone number (as given to PhoneAuthOptions). */
    val lastCode: MutableMap<String, String> = ConcurrentHashMap()
}
