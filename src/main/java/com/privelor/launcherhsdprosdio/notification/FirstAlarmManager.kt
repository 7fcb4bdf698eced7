/*
 * Broadcast receiver that runs a chain of one-shot alarms, choosing each step by the intent
 * action. "junk" posts a cleaning notification whose text depends on storage permissions, then
 * sets an alarm that sends "process" five minutes later. "process" posts a memory-usage
 * notification, then sets an alarm that sends "wallpaper" five minutes later. "wallpaper" only
 * posts its notification, which ends the chain. Every alarm targets this same receiver class, so
 * each step starts only when the alarm set by the step before it fires.
 */
package com.privelor.launcherhsdprosdio.notification

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import app.notification.NotificationHelper
import ads.util.SdkHelpers
import com.privelor.launcherhsdprosdio.App

class FirstAlarmManager: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        Log.d(
            "AppLifecycleObserver",
            "onReceive#intent?.action: ${intent?.action}"
        )
        // A null intent gives a null action, and any action other than the three handled here
        // falls through and does nothing.
        when (action) {
            "process" -> {
                if (context != null) {
                    NotificationHelper.dispatchNotification(context, "memory usage")
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val alarmIntent = Intent(context, FirstAlarmManager::class.java)
                    alarmIntent.setAction("wallpaper")
                    // Request code 0 is shared with the "junk" branch, but the actions differ, so
                    // Intent.filterEquals treats the two PendingIntents as distinct. API 31 and
                    // above get FLAG_MUTABLE. Older versions get FLAG_UPDATE_CURRENT, which
                    // replaces the extras of an existing matching PendingIntent.
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            context, 0, alarmIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    // set is inexact, so the broadcast may arrive later than 300000 ms (five
                    // minutes). RTC_WAKEUP measures from wall-clock time and wakes the device when
                    // the alarm fires.
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + 300000,
                        pendingIntent
                    )
                }
            }

            "wallpaper" -> {
                if (context != null) {
                    NotificationHelper.dispatchNotification(context, "wallpaper")
                }
            }

            "junk" -> {
                if (context != null) {
                    val instance = App.instance
                    // The legacy storage permission checked depends on the API level. Up to
                    // Android 10 it is WRITE_EXTERNAL_STORAGE. From API 30 through 32 (S_V2) it is
                    // READ_EXTERNAL_STORAGE. On API 33 and above it counts as granted.
                    val isGranted = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        ContextCompat.checkSelfPermission(
                            SdkHelpers.getApp(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        ContextCompat.checkSelfPermission(
                            SdkHelpers.getApp(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        true
                    }
                    // On API 30 and above, all-files access is also required. For example, on API
                    // 31 with READ granted but no manager access, the "no permission clean" text
                    // is posted.
                    var havePermission = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            havePermission = false
                        }
                    }
                    if (isGranted && havePermission) {
                        NotificationHelper.dispatchNotification(SdkHelpers.getApp(), "have permission clean")
                    } else {
                        NotificationHelper.dispatchNotification(SdkHelpers.getApp(), "no permission clean")
                    }
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val alarmIntent = Intent(context, FirstAlarmManager::class.java)
                    alarmIntent.setAction("process")
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            context, 0, alarmIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    // This schedules the next link, "process", five minutes after the cleaning
                    // notification.
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + 300000,
                        pendingIntent
                    )
                }
            }
        }
    }
}
