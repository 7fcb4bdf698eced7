/*
 * Worker that posts the "memory usage" notification and then cancels all work tagged
 * HALF_HOUR_NOTIFICATION, which includes the periodic request that HourlyManager enqueues. Any
 * exception ends the run with Result.failure, with no retry.
 */
package com.privelor.launcherhsdprosdio.notification

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification.NotificationHelper

class HalfHourWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            NotificationHelper.dispatchNotification(appContext, "memory usage")
            WorkManager.getInstance(appContext).cancelAllWorkByTag("HALF_HOUR_NOTIFICATION")
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
