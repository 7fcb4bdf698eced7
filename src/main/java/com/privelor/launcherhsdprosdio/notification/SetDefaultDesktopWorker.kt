/*
 * Worker that, at most once per four hours, checks whether this app resolves as the default home
 * screen and posts a desktop notification if it does not. The four hours are tracked by a
 * "last_run" timestamp in the "my_prefs" shared preferences. The first run only records that
 * timestamp, so the first real check happens on a run at least four hours later. Any exception
 * returns Result.failure.
 */
package com.privelor.launcherhsdprosdio.notification

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification.NotificationHelper
import java.util.concurrent.TimeUnit

class SetDefaultDesktopWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = "SetDefaultDesktopWorker"

    override fun doWork(): Result {
        return try {
            Log.d(TAG, "doWork: ")
            val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            // When the key is missing, the default of "now" makes the difference roughly zero, so
            // the first run takes the early branch. For example, with last_run at 10:00, a run at
            // 13:59 is skipped and a run at 14:00 proceeds.
            val lastRunTime = sharedPreferences.getLong("last_run", System.currentTimeMillis())
            val currentTime = System.currentTimeMillis()
            val timeDifference = currentTime - lastRunTime
            val fourHoursInMillis = TimeUnit.HOURS.toMillis(4)
            if (timeDifference < fourHoursInMillis) {
                // Store the first check time so the four-hour interval can elapse
                if (!sharedPreferences.contains("last_run")) {
                    edit.putLong("last_run", currentTime)
                    edit.apply()
                }
                return Result.success()
            }
            // The timestamp is written before the launcher check, so a run that throws below still
            // waits another four hours.
            edit.putLong("last_run", currentTime)
            edit.apply()
            Log.d(TAG, "doWork: 执行定时任务")
            // 执行炸一下的代码
            val homeIntent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }

            val packageManager: PackageManager = context.packageManager
            val resolveInfos =
                packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val isDefaultLauncher: Boolean = when {
                // A null resolution counts as default only if this context reports a null package
                // name.
                resolveInfos == null -> {
                    context.packageName == null // 无默认设置
                }

                resolveInfos != null -> {
                    var result = false
                    val packageName = resolveInfos.activityInfo.packageName
                    if (packageName != null) {
                        result = packageName == context.packageName
                    }
                    result
                }

                else -> {
                    false
                }
            }
            // A notification is posted on every four-hour check while another launcher, or none,
            // is the default.
            if (!isDefaultLauncher) {
                NotificationHelper.showDesktopNotification(context)
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
