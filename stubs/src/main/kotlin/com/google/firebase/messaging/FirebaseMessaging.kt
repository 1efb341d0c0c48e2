// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): FirebaseMessaging (token,
// topic subscriptions, kept in stubs.Messaging), the FirebaseMessagingService base and RemoteMessage.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import stubs.Messaging

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forResult(Messaging.token())

    fun subscribeToTopic(topic: String): Task<Void> {
        Messaging.topics += topic
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        Messaging.topics -= topic
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}

/** Receives pushed messages and new tokens; a test delivers a message by calling onMessageReceived. */
open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

class RemoteMessage(
    val from: String?,
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?)
}
