/*
 * Turns incoming push data messages into a high-importance notification plus a matching in-app
 * local broadcast, or signs the user out when the message carries the logout action.
 * onMessageReceived reads "title" and "message" from the data map and builds one intent aimed at
 * MainActivity. It wraps that intent in a PendingIntent for the notification tap and also sends it
 * unchanged through LocalBroadcastManager to any registered in-app receiver. onNewToken reports
 * each refreshed push token to the server together with the app's version code.
 */
package com.alnorex.sense24

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.AppUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Both extra keys end with a trailing space, so receivers must read extras through these
         * constants rather than retyped strings.
         */
        const val NOTIFICATION_CONTENT_BODY = "NOTIFICATION_CONTENT_BODY "
        const val NOTIFICATION_CONTENT_TITLE = "NOTIFICATION_CONTENT_TITLE "
        /**
         * With FLAG_UPDATE_CURRENT, reusing this request code means each new message overwrites
         * the extras of the earlier pending intent instead of adding a second one.
         */
        const val REQUEST_SHOW_NOTIFICATION_CONTENT = 232
        const val ACTION_REQUEST_SHOW_NOTIFICATION_CONTENT =
            "com.alnorex.sense.ACTION_REQUEST_SHOW_NOTIFICATION_CONTENT"

        const val ACTION_REQUEST_LOGOUT =
            "com.alnorex.sense.ACTION_REQUEST_LOGOUT"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("NOTIFY ", " RECEIVED")

        // Missing keys give null, and those nulls flow straight into the extras and the
        // notification text.
        val dataTitle = remoteMessage.data["title"]
        val dataBody = remoteMessage.data["message"]

        // The logout check runs before anything is built, so a logout message shows no
        // notification and sends no broadcast.
        if (remoteMessage.data["action"] == ACTION_REQUEST_LOGOUT) {
            FirebaseAuth.getInstance().signOut()
            return
        }

        val channelId = getString(R.string.default_notification_channel_id)

        // The same intent serves as both the notification tap target and the local broadcast, so
        // both receivers read the same action and extras. It names MainActivity, so no other app can
        // take the tap; the local broadcast still matches on the action alone.
        val intentToBePending = Intent().apply {
            setClass(this@MyFirebaseMessagingService, MainActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = ACTION_REQUEST_SHOW_NOTIFICATION_CONTENT
            putExtra(NOTIFICATION_CONTENT_BODY, dataBody)
            putExtra(NOTIFICATION_CONTENT_TITLE, dataTitle)
        }

        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, REQUEST_SHOW_NOTIFICATION_CONTENT,
            intentToBePending, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; calling createNotificationChannel again with the
        // same id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.default_notification_channel_id),
                "Misc",
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(channel)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentToBePending)

        val style = NotificationCompat.BigTextStyle()
        style.bigText(dataBody)
        style.setBigContentTitle(dataTitle)
        style.setSummaryText("From Admin")

        val notification =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(dataTitle)
                .setContentIntent(pendingIntent)
                .setContentText(dataBody)
                .setStyle(style)
                .setSmallIcon(R.drawable.ic_bell)
                .setAutoCancel(true)
                .build()

        // The fixed id 121 makes each new notification replace the previous one rather than stack.
        notificationManager.notify(121, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("new fcm token ", "\${it.token}")
        // The server receives the new token together with the current version code as a string.
        ApiProvider.registerNotifyToken(this, token, AppUtils.getAppVersionCode().toString())
    }
}
