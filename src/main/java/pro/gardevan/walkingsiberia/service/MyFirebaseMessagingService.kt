/*
 * Receives push messages, turns each one that has a notification payload into a system
 * notification, and logs refreshed registration tokens. onMessageReceived passes the title, body
 * and data map to sendNotification. That method builds an intent to the splash screen that carries
 * the data's "type" and "id" values, wraps it in a PendingIntent, and posts it on a
 * high-importance channel.
 */
package pro.gardevan.walkingsiberia.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
        private const val CHANNEL_ID = "WalkingSIberia"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        Log.d(TAG, "Message data payload: ${remoteMessage.data}")

        // A message with only a data payload is logged and shows no notification.
        remoteMessage.notification?.let {
            it.body?.let { body -> Log.d(TAG, "Message Notification Body: $body") }
            sendNotification(it.title, it.body, remoteMessage.data)
        }
    }


    override fun onNewToken(token: String) {
        Log.d("rfst", "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
    }

    private fun sendNotification(
        messageTitle: String?,
        messageBody: String?,
        msgData: Map<String, String>
    ) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // If the data lacks either key, the extra is stored as null, so the opened screen must
        // handle its absence.
        intent.putExtra("type", msgData["type"])
        intent.putExtra("id", msgData["id"])

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The request code comes from the clock so that each notification gets its own
        // PendingIntent; with a fixed code, FLAG_UPDATE_CURRENT would overwrite the extras of
        // earlier notifications still shown. toInt keeps only the low 32 bits of the milliseconds
        // value.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            intent,
            flag
        )

        Log.d(TAG, "sendNotification: ${msgData.keys} ---- ${msgData.values}")

        val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(ContextCompat.getColor(this, R.color.grey_light))
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)


        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Creating the same channel id on every call is
        // allowed, and later calls do not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    "Уведомления",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        // The clock-based id makes each message a new notification instead of replacing the
        // previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }
}
