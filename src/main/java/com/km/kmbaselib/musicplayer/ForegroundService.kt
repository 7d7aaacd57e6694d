/*
 * Runs a service in the foreground under notification id 1. On Android O and later it first builds
 * a high-importance channel and a notification with a play icon; before O it uses a bare
 * Notification. InnerService enters the foreground with the same id and then stops itself at once.
 */
package com.km.kmbaselib.musicplayer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

class ForegroundService : Service() {

    /**
     * Returning null means clients cannot bind, so the service runs only through start requests.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    val SERVICE_ID = 1
    override fun onCreate() {
        super.onCreate()
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			startForeground(SERVICE_ID, Notification())
		} else {
			//实例化通知栏管理服务
			val notificationManager =
				getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			// The channel and the notification both use the id "channel", because on O and later a
			// notification must name a channel that exists.
			val channel = NotificationChannel(
				"channel",
				"大剧院古典",
				NotificationManager.IMPORTANCE_HIGH
			)
			notificationManager.createNotificationChannel(channel)
			val notification = NotificationCompat.Builder(this, "channel")
				.setSmallIcon(android.R.drawable.ic_media_play)
				.build()
			startForeground(SERVICE_ID, notification)
		}
    }



    class InnerService : Service() {

        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        val SERVICE_ID = 1
        override fun onCreate() {
            super.onCreate()
            startForeground(SERVICE_ID, Notification())
            // stopSelf follows startForeground directly, so this service ends as soon as it is
            // created.
            stopSelf()
        }
    }
}
