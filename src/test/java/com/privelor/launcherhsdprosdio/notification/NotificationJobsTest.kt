/*
 * Drives the app's notification paths through Robolectric's shadows and checks the layout each
 * notification shows and the activity and TYPE extra a tap starts. The hourly test moves the
 * default time zone so the real clock reads a chosen local hour. The chain test fires scheduled
 * alarms itself, and the desktop test enqueues the worker directly. Work runs as the main looper
 * idles, so settle loops idle calls until tagged work finishes.
 */
package com.privelor.launcherhsdprosdio.notification

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.start.LoadingActivity
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** J31 hourly alarm, J32 alarm chain, J33 desktop worker: the notifications they post and where a tap leads. */
class NotificationJobsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Read when the test object is built, before any test changes it, so restore can put the
     * default zone back after each test.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun j31HourlyAlarmPostsWhatEachHourNamesAndStartsTheHalfHourWorker() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        promoteUser()
        idle()
        // The scheduled alarms must include exactly one aimed at HourlyManager; its saved intent
        // is then delivered by hand once for each hour.
        val hourly = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .single { it.component?.className == HourlyManager::class.java.name }
        val clean = setOf(R.layout.notify_clean_small, R.layout.notify_clean_have_small)
        for (hour in listOf(0, 9, 10, 19, 20)) {
            val utc = ZonedDateTime.now(ZoneOffset.UTC).hour
            // Picks the offset that makes local time the wanted hour. With UTC at 14 and hour 9,
            // (9 - 14 + 36) % 24 - 12 = -5, and 14 - 5 = 9. Adding 36 keeps the remainder
            // non-negative, so offsets stay within -12..+11.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - utc + 36) % 24 - 12)))
            HourlyManager().onReceive(app, hourly)
            // Id 10 carries the routine notification; hour 0 comes first, so null there means
            // nothing routine was posted for it.
            val routine = nm.getNotification(10)?.contentView?.layoutId
            when (hour) {
                0 -> assertNull(routine)
                9, 19 -> assertTrue(routine in clean)
                else -> assertEquals(R.layout.notify_wallpaper_small, routine)
            }
            if (hour == 0) {
                val resident = nm.getNotification(1)
                assertTap(resident, R.id.notify_junk, LoadingActivity::class.java, "junk")
                assertTap(resident, R.id.notify_process, LoadingActivity::class.java, "Process")
                assertTap(resident, R.id.notify_wallpaper, LoadingActivity::class.java, "Wallpaper")
            }
            if (hour == 9) {
                assertTap(nm.getNotification(10), R.id.notify_clean_root, LoadingActivity::class.java, "junk")
                // The half-hour work must end cancelled rather than succeeded, and id 10 is then
                // expected to hold the memory layout instead of the clean one.
                assertEquals(WorkInfo.State.CANCELLED, settle("HALF_HOUR_NOTIFICATION").state)
                assertEquals(R.layout.notify_memory_small, nm.getNotification(10).contentView.layoutId)
            }
            if (hour == 10) assertTap(nm.getNotification(10), R.id.notify_root, LoadingActivity::class.java, "Wallpaper")
        }
        // Every half-hour job left from the loop must be finished; all is also true when no job
        // has the tag.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("HALF_HOUR_NOTIFICATION").get().all { it.state.isFinished })
    }

    @Test
    fun j32FirstTimeInTheBackgroundStartsTheJunkProcessWallpaperChain() {
        // androidx.startup's provider, which a device starts with the app (Robolectric does not).
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // A plain activity started, then paused and stopped, leaves nothing showing, which stands
        // for the app's first time in the background.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val layouts = listOf(setOf(R.layout.notify_clean_small, R.layout.notify_clean_have_small),
            setOf(R.layout.notify_memory_small), setOf(R.layout.notify_wallpaper_small))
        for ((action, layout) in listOf("junk", "process", "wallpaper").zip(layouts)) {
            // The last alarm with each action is the one checked. It must be due more than four
            // minutes ahead, and send fires it at once so the test need not wait.
            val alarm = alarms.scheduledAlarms.last { shadowOf(it.operation).savedIntent.action == action }
            assertTrue(alarm.triggerAtTime - System.currentTimeMillis() > TimeUnit.MINUTES.toMillis(4))
            alarm.operation!!.send()
            idle()
            assertTrue(nm.getNotification(10).contentView.layoutId in layout)
        }
        assertTap(nm.getNotification(10), R.id.notify_root, LoadingActivity::class.java, "Wallpaper")
    }

    @Test
    fun j33DesktopWorkerRemindsAtMostEveryFourHoursWhenNotTheDefaultHome() {
        app.packageManager.setComponentEnabledSetting(ComponentName(app, LauncherActivity::class.java), // no longer the home app
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        // Last run set four hours and one second back, just past the four-hour interval, so the
        // first run is due to remind.
        app.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
            .putLong("last_run", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4) - 1000).commit()
        val work = WorkManager.getInstance(app)
        work.enqueue(OneTimeWorkRequestBuilder<SetDefaultDesktopWorker>().addTag("desktop").build())
        assertEquals(WorkInfo.State.SUCCEEDED, settle("desktop").state)
        assertTap(nm.getNotification(11), R.id.notify_root, LauncherActivity::class.java, "Desktop")
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(11)
        // A second run straight after must post nothing: id 11 was cancelled just before, so any
        // new reminder would show up there.
        work.enqueue(OneTimeWorkRequestBuilder<SetDefaultDesktopWorker>().addTag("desktop2").build())
        assertEquals(WorkInfo.State.SUCCEEDED, settle("desktop2").state)
        assertNull(nm.getNotification(11))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets WorkManager run (its workers start on the main looper) until the tag's work has finished. */
    private fun settle(tag: String): WorkInfo {
        // At most 500 rounds of idling plus a 10 ms pause. An empty list keeps waiting, since the
        // tag's work may not be visible yet; once all have finished, the last info is returned.
        repeat(500) {
            idle()
            val infos = WorkManager.getInstance(app).getWorkInfosByTag(tag).get()
            if (infos.isNotEmpty() && infos.all { it.state.isFinished }) return infos.last()
            Thread.sleep(10)
        }
        throw AssertionError("work $tag did not finish")
    }

    private fun assertTap(notification: Notification, viewId: Int, screen: Class<*>, type: String) {
        // Applying the RemoteViews into a throwaway FrameLayout gives real views, so the click
        // fires the PendingIntent set on that view. The start is then read from the application's
        // shadow, which takes it off the recorded queue for the next check.
        notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(viewId).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, started.component?.className)
        assertEquals(type, started.getStringExtra("TYPE"))
    }
}
