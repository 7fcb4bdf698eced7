package com.privelor.launcherhsdprosdio

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.app.pelbevan.Utli
import com.privelor.ad_library.libbase_admob.AuraAdApp
import com.privelor.launcherhsdprosdio.notification.HourlyManager
import com.privelor.launcherhsdprosdio.notification.SetDefaultDesktopWorker
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.launcher.AppsManager
import app.notify.RoutineEventReceiver
import lifecycle.AppConfig
import lifecycle.RetryTask
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.TimeUnit

class App : AuraAdApp() {
    lateinit var appInstallUninstallReceiver: RoutineEventReceiver

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context)
            }
        }

    }

    override fun onCreate() {
        super.onCreate()

        if (ProcessUtils.isMainProcess()) {
            instance = this
            val launchableApps = AppsManager.launchableApps
            val homeAppString = SPUtils.getInstance().getString("HOME_APP")

            if (TextUtils.isEmpty(homeAppString)) {
                AppsManager.recentApps.addAll(AppsManager.popularAppNames)
            } else {
                val homeApps = if (TextUtils.isEmpty(homeAppString)) null else Gson().fromJson(
                    homeAppString,
                    Array<String>::class.java
                )
                if (homeApps != null)
                    for (app in homeApps) {
                        AppsManager.recentApps.add(app)
                    }
            }



            Utils.init(this)
            val systemFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            systemFilter.priority = 999

            val systemReceiver = RoutineEventReceiver(0)
            ContextCompat.registerReceiver(this, systemReceiver, systemFilter, ContextCompat.RECEIVER_EXPORTED)
            WorkManager.initialize(
                this,
                Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
            )
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppConfig())
            Utli.init(this)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, HourlyManager::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // 将日历时间加一小时
            calendar.add(Calendar.HOUR_OF_DAY, 1)

            // 设置闹钟时间为下一个整点时间
            calendar[Calendar.MINUTE] = 0
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_HOUR,
                alarmIntent
            )
            appInstallUninstallReceiver = RoutineEventReceiver(1)
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
            filter.addDataScheme("package")
            registerReceiver(appInstallUninstallReceiver, filter)
            // 检查当前是否需要启动定时任务
            val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
            val resolveInfo: ResolveInfo? = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val launcherPackageName: String? = resolveInfo?.activityInfo?.packageName
            val isDefaultLauncher = launcherPackageName == packageName
            if (!isDefaultLauncher) {
                WorkManager.getInstance(applicationContext).cancelAllWorkByTag("SET_DEFAULT_LAUNCHER")
                WorkManager.getInstance(applicationContext).pruneWork() // 清理已完成或取消的任务
                val workRequest =
                    PeriodicWorkRequestBuilder<SetDefaultDesktopWorker>(4, TimeUnit.HOURS)
                        .addTag("SET_DEFAULT_LAUNCHER")
                        .build()
                WorkManager.getInstance(applicationContext).enqueue(workRequest)
            } else {
                WorkManager.getInstance(applicationContext).cancelAllWorkByTag("SET_DEFAULT_LAUNCHER")
                WorkManager.getInstance(applicationContext).pruneWork() // 清理已完成或取消的任务
            }
            val task = RetryTask(this, 0)
            Timer().schedule(task, 60000, 60000)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        if (ProcessUtils.isMainProcess()) {
            unregisterReceiver(appInstallUninstallReceiver)
        }

    }
}
