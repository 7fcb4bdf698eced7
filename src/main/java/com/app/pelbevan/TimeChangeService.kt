/*
 * Keeps the process alive as a foreground service so that a TimeChangeReceiver can hear the system
 * time tick. ACTION_TIME_TICK is only delivered to receivers registered at runtime, so onCreate
 * posts the ongoing notification, calls startForeground, and then registers the receiver.
 * onDestroy unregisters the same instance.
 */
package com.app.pelbevan

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.LogUtils

class TimeChangeService : Service() {
    /**
     * This one instance is registered in onCreate and unregistered in onDestroy, and the two calls
     * must stay paired.
     */
    val timeChangeReceiver = TimeChangeReceiver()
    val className: String = TimeChangeService::class.java.name

    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d(className, "onCreate: TimeChangeService")
        val channelId = "TimeChangeServiceChannel"
        val notificationManager = getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            channelId,
            "Wallpaper update Service",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationManager.createNotificationChannel(channel)

        // Tapping the ongoing notification opens MainActivity with the boolean extra "random" set
        // to true, using request code 66.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentText(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    66,
                    Intent(this, MainActivity::class.java).apply {
                        putExtra("random", true)
                    },
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
        // Id 1 is the id of the ongoing service notification.
        startForeground(1, builder.build());

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
        }
        registerReceiver(timeChangeReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timeChangeReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and registers the receiver anew.
        return START_STICKY
    }
}
