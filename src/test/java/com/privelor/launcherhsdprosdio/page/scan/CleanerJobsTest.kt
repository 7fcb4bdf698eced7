/*
 * Robolectric tests cover the cleaner flows end to end. They cover the junk scan and its result
 * screen, the running-apps scan, its manage list and result screen, and the shared dialogs. Before
 * each test, `grantStorage` grants all-files permission, adds an external storage directory and
 * turns usage access off. The tests then write real files with `file` and read screen state or the
 * next started intent. Background work is driven by `idle`, which advances the main looper and
 * sleeps between rounds. `shown` marks a window app-visible so that animations play and views
 * count as seen.
 */
package com.privelor.launcherhsdprosdio.page.scan

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AdRenderUtils.formatBytes
import app.util2.ByteSize
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd
import com.privelor.ad_library.libbase_admob.adsheader.native_.NativeAdHelper
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.dialog.PermissionDialogActivity
import com.privelor.launcherhsdprosdio.dialog.ProcessStopDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

class CleanerJobsTest : AppTest() {
    /**
     * A getter, so each access fetches the current test's application rather than one captured
     * when the test object is created.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantStorage() {
        // All-files permission and an external directory let `file` write under
        // `getExternalStorageDirectory()` and let the scanner read there.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        ShadowEnvironment.addExternalDir("sdcard")
        // Usage access is off until the user grants it, as on a device.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
    }

    /**
     * Runs up to 100 rounds, each advancing looper time by 200 ms before checking `until`. It
     * returns as soon as `until` holds. With the default predicate it runs all rounds, 20 seconds
     * of looper time. The 10 ms sleep gives background threads real time to finish.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * Writes a zero-filled file of `size` bytes, creating parent folders, and returns it so tests
     * can compare its path.
     */
    private fun file(name: String, size: Int) =
        File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Throws if the row at `index` is not laid out, so callers idle first.
     */
    private fun row(list: RecyclerView, index: Int) = list.findViewHolderForAdapterPosition(index)!!.itemView

    /** Robolectric adds an activity's window without the app-visible flag the system gives a shown app: set it, so the views count as seen and animations play. */
    private fun <T : Activity> shown(activity: T) = activity.apply { window.decorView.viewRootImpl.dispatchAppVisibility(true) }

    /** J13: "Let's clean" opens the scan, directly on odd clicks and after the interstitial on even ones. */
    @Test
    fun cleanerGuideOpensTheScan() {
        val activity = Robolectric.buildActivity(CleanerActivity::class.java).setup().get()
        // Both clicks must start the scan, the first directly and the second after the
        // interstitial.
        repeat(2) {
            activity.binding.subtitle.performClick()
            idle()
            assertEquals(ScanJunkActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** J14: junk (ad_*) and APKs are listed with sizes; select-all and a row toggle move the total; Clean hands on the selected paths. */
    @Test
    fun junkScanListsSelectsAndHandsOnTheSelection() {
        // Two files start with `ad_`, one of them nested two folders deep. One file is an APK.
        // `keep.txt` must appear in neither list.
        val ad1 = file("ad_one.tmp", 1000)
        val ad2 = file("Download/x/ad_two.log", 3000)
        val apk = file("old.apk", 2000)
        file("keep.txt", 500)
        val activity = Robolectric.buildActivity(ScanJunkActivity::class.java).setup().get()
        // `isScanMode` turning false marks the end of the scan.
        idle { !activity.isScanMode }
        // Path-to-size maps make the check independent of listing order.
        assertEquals(mapOf(ad1.path to 1000L, ad2.path to 3000L), activity.junkItems.associate { it.path to it.size })
        assertEquals(listOf(apk.path to 2000L), activity.residualItems.map { it.path to it.size })

        // The total before select-all becomes the baseline, so only the change is asserted. That
        // change is 1000 + 3000 = 4000, the two junk files.
        val base = activity.selectedBytes
        activity.binding.topBar.icon3.performClick()
        assertEquals(base + 4000, activity.selectedBytes)
        activity.binding.topBar.icon1.performClick()
        // After `icon1` is clicked, idling lets the junk list lay out rows for `row`.
        idle()
        row(activity.binding.topBar.list, activity.junkItems.indexOfFirst { it.path == ad1.path }).performClick()
        // Deselecting the 1000-byte file leaves base + 4000 − 1000 = base + 3000.
        assertEquals(base + 3000, activity.selectedBytes)

        activity.binding.text1.performClick()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ScanJunkDoneActivity::class.java.name, next.component!!.className)
        // Each selected path is followed by "&&"; only the nested junk file is still selected.
        assertEquals(ad2.path + "&&", next.getStringExtra("NEED_CLEAN_PATH"))
        assertEquals(base + 3000, next.getLongExtra("SELECT_JUNK_TOTAL", 0))
    }

    /** J15: the result screen deletes exactly the handed-on files, counts the freed size down, then glows and reveals the result frame. */
    @Test
    fun junkResultDeletesTheSelectedFiles() {
        // Two files of 2048 bytes make the 4096-byte total passed on below. The 100-byte file is
        // not handed on and must survive.
        val gone = listOf(file("ad_a.tmp", 2048), file("d/b.apk", 2048))
        val kept = file("ad_c.tmp", 100)
        // The path list uses the format the scan screen sends: each path followed by "&&".
        val intent = android.content.Intent(app, ScanJunkDoneActivity::class.java)
            .putExtra("NEED_CLEAN_PATH", gone.joinToString("") { it.path + "&&" })
            .putExtra("SELECT_JUNK_TOTAL", 4096L)
        val activity = shown(Robolectric.buildActivity(ScanJunkDoneActivity::class.java, intent).setup().get())
        idle { gone.none { it.exists() } }
        assertTrue(gone.none { it.exists() } && kept.exists())
        // `text4` is expected to hold the second space-separated part of the formatted 4096 bytes.
        assertEquals(formatBytes(ByteSize(4096), activity).split(" ")[1], activity.binding.text4.text.toString())
        // The freed size counts down to "0" before the frame is revealed.
        idle { activity.binding.text2.text.toString() == "0" }
        assertEquals("0", activity.binding.text2.text.toString())
        idle { activity.binding.frame.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.frame.visibility)
        assertEquals(View.VISIBLE, activity.binding.icon1.visibility)
    }

    /** J15: with nothing freed, the animation's end reveals the native ad and asks a promoted user to rate. */
    @Test
    fun junkResultRevealsTheAdAndAsksAPromotedUserToRate() {
        promoteUser()
        // A native ad is loaded into the helper's list, and the looper is drained, before the
        // result screen opens.
        NativeAdHelper.myNativeAds.add(MyNativeAd("native", app).apply { loadAd(app, null) })
        shadowOf(Looper.getMainLooper()).idle()
        // No extras are passed, so nothing is freed.
        val activity = shown(Robolectric.buildActivity(ScanJunkDoneActivity::class.java).setup().get())
        assertTrue(waitFor { activity.binding.frame.visibility == View.VISIBLE })
        // The single child of the frame is the placed ad.
        assertEquals(1, activity.binding.frame.childCount)
        assertTrue(activity.bottomSheetDialog!!.isShowing)
    }

    /** J16: scan animation -> third-party apps listed; a tap opens app details, then the stop hint; the result shows the closed count. */
    @Test
    fun processFlowListsStopsAndCountsApps() {
        // Each package has `FLAG_INSTALLED` set and is enabled.
        for (name in listOf("com.example.one", "com.example.two")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_INSTALLED; enabled = true }
            })
        }
        val process = Robolectric.buildActivity(ProcessActivity::class.java).setup().get()
        process.binding.text2.performClick()
        val scanIntent = shadowOf(app).nextStartedActivity
        val scan = Robolectric.buildActivity(ScanProcessActivity::class.java, scanIntent).setup().get()
        // The scan screen finishes itself after starting the manage screen.
        idle { scan.isFinishing }
        val manageIntent = shadowOf(app).nextStartedActivity
        assertEquals(ManageProcessActivity::class.java.name, manageIntent.component!!.className)

        val controller = Robolectric.buildActivity(ManageProcessActivity::class.java, manageIntent).setup()
        val manage = controller.get()
        idle()
        // The list order is not part of the check, so the names are sorted.
        assertEquals(listOf("com.example.one", "com.example.two"), manage.adapter!!.items.map { (it as PackageInfo).packageName }.sorted())
        row(manage.binding.list, 0).performClick()
        val details = shadowOf(manage).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
        idle()
        assertEquals(ProcessStopDialogActivity::class.java.name, shadowOf(manage).nextStartedActivity.component!!.className)

        // The scheme-specific part of the details URI, such as "com.example.one" from
        // "package:com.example.one", names the package to delete. Pause and resume make the screen
        // recheck which apps are still present.
        shadowOf(app.packageManager).deletePackage(details.data!!.schemeSpecificPart)
        controller.pause().resume()
        // Back shows an exit dialog whose title carries the closed count, "1".
        manage.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        val exit = ShadowDialog.getLatestDialog()
        assertEquals(manage.getString(R.string.left_app_dialog_title, "1"), exit.findViewById<TextView>(R.id.tv_title).text.toString())
        exit.dismiss()
        manage.binding.text1.performClick()
        idle()
        val doneIntent = shadowOf(manage).nextStartedActivity
        assertEquals(1, doneIntent.getIntExtra("STOP_PROCESS_NUM", 0))
        val done = shown(Robolectric.buildActivity(ScanProcessDoneActivity::class.java, doneIntent).setup().get())
        assertEquals(done.getString(R.string.closed_running_apps, 1), done.binding.text2.text.toString())
        assertTrue(waitFor { done.binding.frame.visibility == View.VISIBLE }) // revealed when the animation ends
    }

    /** J16: 62 % used reads as high use; the second Scan tap opens the scan after the interstitial. */
    @Test
    fun processTipAndSecondScanTap() {
        // Total memory is 100 MiB and 38 MiB is free, so (100 − 38) / 100 = 62 % is used. `shl 20`
        // multiplies by 1,048,576.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 100L shl 20; availMem = 38L shl 20 })
        val process = Robolectric.buildActivity(ProcessActivity::class.java).setup().get()
        assertTrue(process.binding.text1.text.contains("high"))
        repeat(2) {
            process.binding.text2.performClick()
            idle()
            assertEquals(ScanProcessActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** J17: the confirm dialog's left button leaves the scan; the process-stop hint closes on tap; without storage access, the cleaner's request opens the all-files screen and then the permission hint. */
    @Test
    fun sharedDialogsAct() {
        val activity = Robolectric.buildActivity(ScanJunkActivity::class.java).setup().get()
        // Back opens the confirm dialog, and its left button finishes the scan.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.tv_left).performClick()
        assertTrue(activity.isFinishing)

        val hint = Robolectric.buildActivity(ProcessStopDialogActivity::class.java).setup().get()
        hint.findViewById<android.view.View>(R.id.root_main).performClick()
        assertTrue(hint.isFinishing)

        // Setting the all-files op to `MODE_ERRORED` is what the test uses to leave the cleaner
        // without storage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val cleaner = Robolectric.buildActivity(CleanerActivity::class.java).setup().get()
        cleaner.binding.subtitle.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.action).performClick()
        // Looper time is advanced by one second, so starts queued on the main looper run before
        // the intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Intents are popped until none remain, each mapped to its class name or its action. The
        // first in the list is the latest start and the last is the earliest.
        val started = generateSequence { shadowOf(cleaner).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()
        assertEquals(PermissionDialogActivity::class.java.name, started.first()) // the latest
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.last())
    }
}
