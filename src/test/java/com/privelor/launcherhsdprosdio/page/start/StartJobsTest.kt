package com.privelor.launcherhsdprosdio.page.start

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.work.WorkManager
import com.app.pelbevan.Loading
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.notification.HourlyManager
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.lib_manual.ProtocolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartJobsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Preferences and caches are static singletons kept across tests: dropped after each. */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Robolectric knows only this app as a home app: with its home screen off, it is not the default. */
    private fun notDefaultHome() = app.packageManager.setComponentEnabledSetting(ComponentName(app, LauncherActivity::class.java),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    /** J01: App.onCreate sets the hourly alarm and both receivers; as the only home here it queues no set-default work. */
    @Test
    fun appStartSetsHourlyAlarmAndReceivers() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val hourly = alarms.single { shadowOf(it.operation).savedIntent.component?.className == HourlyManager::class.java.name }
        assertEquals(AlarmManager.INTERVAL_HOUR, hourly.interval)
        assertTrue(hourly.triggerAtMs > System.currentTimeMillis()) // the next whole hour, not the one begun
        val actions = shadowOf(app).registeredReceivers.flatMap { it.intentFilter.actionsIterator().asSequence() }
        assertTrue(actions.toString(), actions.containsAll(listOf(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, Intent.ACTION_PACKAGE_ADDED)))
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("SET_DEFAULT_LAUNCHER").get().isEmpty())
    }

    /** J02: a tap on the ongoing cleaner notification, later start: progress ends, launcher gets the type. */
    @Test
    fun loadingFromResidentNotificationOpensLauncherWithItsType() {
        SPStaticUtils.put("NOT_THE_FIRST_START_UP", true)
        val intent = Intent(app, LoadingActivity::class.java)
            .putExtra("TYPE", "junk").putExtra("KEY_ONGOING", true).putExtra("KEY_SIGN", 0)
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()
        idle(5)
        assertEquals(loading.binding.progress.max, loading.binding.progress.progress)
        assertTrue(SPUtils.getInstance().getBoolean("WHETHER_TO_UPDATE_NOTIFICATIONS"))
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component!!.className)
        assertEquals("junk", next.getStringExtra("DIALOG_TYPE"))
    }

    /** J03: the current language (English) is marked; picking Japanese applies it and opens the intro. */
    @Test
    fun languagePickAppliesLocaleAndOpensIntro() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle(1)
        val rows = activity.binding.list
        assertEquals(8, rows.adapter!!.itemCount)
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(2131361805).visibility)
        rows.getChildAt(1).performClick()
        idle(1)
        assertEquals("ja", app.resources.configuration.locales[0].language)
        assertEquals(StartActivity::class.java.name, started(activity))
    }

    /** J04: the privacy and terms links open their pages; the intro slides by itself after 3 s; done (not the default home) asks for it, then the reminder. */
    @Test
    fun introAutoSlidesAndDoneRequestsHomeThenReminds() {
        notDefaultHome()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        for ((link, type) in listOf(R.id.privacy_link to 0, R.id.terms_link to 1)) {
            start.findViewById<View>(link).performClick()
            val page = shadowOf(start).nextStartedActivity
            assertEquals(ProtocolActivity::class.java.name to type, page.component!!.className to page.getIntExtra("TYPE", -1))
        }
        idle(4)
        assertEquals(1, start.binding.pager.currentItem)
        start.binding.pager.currentItem = 2
        idle(1)
        start.binding.doneButton.performClick()
        val request = shadowOf(start).nextStartedActivityForResult
        assertEquals(Settings.ACTION_HOME_SETTINGS, request.intent.action)
        assertTrue(SPStaticUtils.getBoolean("NOT_THE_FIRST_START_UP"))
        shadowOf(start).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(RemindActivity::class.java.name, started(start))
    }

    /** J05: the reminder's set button opens the home settings, its other button the launcher. */
    @Test
    fun reminderOpensHomeSettingsOrLauncher() {
        notDefaultHome()
        val remind = Robolectric.buildActivity(RemindActivity::class.java).setup().get()
        remind.binding.text1.performClick()
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(remind).nextStartedActivityForResult.intent.action)
        remind.binding.text2.performClick()
        assertEquals(LauncherActivity::class.java.name, started(remind))
        assertTrue(remind.isFinishing)
    }

    /** J06: with a language chosen, the progress leads to the 4-page intro whose Start opens the wallpaper feed. */
    @Test
    fun secondOnboardingIntroStartOpensWallpaperFeed() {
        CacheDoubleUtils.getInstance().put("language", "en")
        val loading = Robolectric.buildActivity(Loading::class.java).setup().get()
        idle(7)
        val binding = loading.binding
        assertEquals(View.VISIBLE, binding.bannerLayout.visibility)
        binding.pagerButton.performClick()
        binding.pagerButton.performClick()
        binding.bannerButton.performClick()
        idle(1)
        binding.pagerButton.performClick()
        assertEquals(com.app.pelbevan.MainActivity::class.java.name, started(loading))
    }
}
