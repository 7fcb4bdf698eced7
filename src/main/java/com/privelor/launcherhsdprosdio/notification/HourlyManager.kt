/*
 * Alarm-driven receiver that acts only for users whom UserAttribution marks as promoted, and picks
 * notifications by the current local hour. At every hour divisible by three, it sets an SPUtils
 * update flag and shows the resident notification in a random variant. At 9 and 19, it may post a
 * storage-cleaning notification, then replaces any half-hour work with a new periodic
 * HalfHourWorker. At 10 and 20, it posts the wallpaper notification instead, and hour 20 also
 * cancels the half-hour work.
 */
package com.privelor.launcherhsdprosdio.notification

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.notification.NotificationHelper
import app.util.AppUtils2
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.blankj.utilcode.util.SPUtils
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class HourlyManager : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("AlarmReceiver", "Alarm triggered at: ${System.currentTimeMillis()}")
        if (!UserAttribution.isPromoteUser()){
            return
        }
        // ZonedDateTime.now uses the system default zone, so hours are local wall-clock time. At
        // 09:40, for example, 9 % 3 == 0 runs the resident step first and then the 9 branch.
        val now = ZonedDateTime.now()
        val hour = now.hour
        if (now.hour % 3 == 0) {
            SPUtils.getInstance().put("WHETHER_TO_UPDATE_NOTIFICATIONS", true)
            // Random.nextInt(3) yields 0, 1 or 2.
            NotificationHelper.showResidentNotification(context, Random.nextInt(3))
        }
        when (hour){
            9, 19->{
                // With notifications disabled, no cleaning notification is posted, but the
                // half-hour work below is still rescheduled.
                if (AppUtils2.areNotificationsEnabled(context)) {
                    // The API split matches FirstAlarmManager: WRITE up to Q, READ through S_V2,
                    // and treated as granted from API 33.
                    val havePermission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) ==
                                PackageManager.PERMISSION_GRANTED
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) ==
                                PackageManager.PERMISSION_GRANTED
                    } else {
                        true
                    }
                    var havePermission2 = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            havePermission2 = false
                        }
                    }
                    if (havePermission && havePermission2) {
                        NotificationHelper.dispatchNotification(context, "have permission clean")
                    } else {
                        NotificationHelper.dispatchNotification(context, "no permission clean")
                    }
                }
            }
            // Returning early skips the half-hour scheduling, so at 10 only the wallpaper
            // notification appears.
            10 -> {
                NotificationHelper.dispatchNotification(context, "wallpaper")
                return
            }
            // 20 % 3 is 2, so no resident notification is shown at this hour. This branch cancels
            // the tagged work and prunes finished records before returning.
            20 -> {
                // 更新壁纸信息
                NotificationHelper.dispatchNotification(context, "wallpaper")
                WorkManager.getInstance(context).cancelAllWorkByTag("HALF_HOUR_NOTIFICATION")
                WorkManager.getInstance(context).pruneWork()
                return
            }
            else -> return
        }
        // 取消所有未完成的工作（按标签）
        WorkManager.getInstance(context).cancelAllWorkByTag("HALF_HOUR_NOTIFICATION")

// 清理已完成/失败的记录
        WorkManager.getInstance(context).pruneWork()

        // The request is enqueued plainly, not as unique work. Cancelling the tag just before
        // enqueuing keeps a repeated alarm from stacking duplicate requests. No initial delay is
        // set, and HalfHourWorker cancels this tag after posting.
        val workRequest = PeriodicWorkRequestBuilder<HalfHourWorker>(30, TimeUnit.MINUTES)
            .addTag("HALF_HOUR_NOTIFICATION") // 添加标签
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }
}
