package com.privelor.launcherhsdprosdio.page.launcher

import adapter.AppListAdapter
import ads.util.showClickIconAd
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.launcher.ui.LauncherActionRunnable
import app.bridge.WallpaperFragment
import app.launcher.ui.LauncherPageChangeListener
import app.media.SettingFragment
import com.blankj.utilcode.util.SPUtils
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.deviceinfo.DeviceInfoActivity
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.lib_manual.AboutUsActivity
import com.privelor.lib_manual.HelpCenterActivity
import com.privelor.lib_manual.UninstallCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mockito.ArgumentMatchers.anyLong
import org.mockito.ArgumentMatchers.anyString
import org.mockito.Mockito
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import ui.home.HomeAppFragment
import java.time.Duration

class LauncherJobsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Runs the main looper while the IO loaders finish. */
    private fun idle() = repeat(8) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private lateinit var controller: ActivityController<LauncherActivity>

    private fun launcher(): LauncherActivity {
        install("com.b.zeta", "zeta"); install("com.a.alpha", "Alpha"); install("com.c.mid", "Mid")
        controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idle()
        return controller.get()
    }

    private fun started(activity: LauncherActivity) =
        shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    private fun RecyclerView.clickRow(i: Int) { measure(1080, 1920); layout(0, 0, 1080, 1920); getChildAt(i).performClick() }

    /** J23: in the wallpaper tab, a category with an odd count shows its last wallpaper on a row of its own. */
    @Test
    fun wallpaperTabShowsAnOddLastWallpaper() {
        val activity = launcher()
        activity.binding.pager.setCurrentItem(0, false)
        idle()
        val tab = activity.fragments[0] as WallpaperFragment
        assertTrue(waitFor { tab.data.size == 20 })
        tab.requireBinding.secondList.clickRow(1) // Landscape: 9 wallpapers
        assertTrue(waitFor { tab.data.size == 9 })
        assertEquals(5, tab.requireBinding.list.adapter!!.itemCount)
    }

    /** J07/J08: the launcher opens on the home page, whose desktop shows the weather page's temperature on a return. */
    @Test
    fun launcherOpensOnHomePage() {
        val activity = launcher()
        assertEquals(1, activity.binding.pager.currentItem)
        assertEquals(3, activity.binding.pager.adapter!!.itemCount)
        val desktop = activity.homeFragment.homeDesktopFragment!!
        controller.pause().resume()
        assertTrue(waitFor { desktop.binding.tvWeather.text.toString() == "21°C " })
    }

    /** J08: a desktop card opens its screen (after the click-icon gate). */
    @Test
    fun processCardOpensProcessScreen() {
        val desktop = launcher().homeFragment.homeDesktopFragment!!
        desktop.binding.cvProcess.performClick()
        assertEquals(ProcessActivity::class.java.name, started(desktop.activity as LauncherActivity)!!.component!!.className)
    }

    /** J09: the recent-apps row shows the installed apps and a tap launches one. */
    @Test
    fun recentAppTapLaunchesApp() {
        val activity = launcher()
        val desktop = activity.homeFragment.homeDesktopFragment!!
        assertEquals(3, desktop.adapter!!.itemCount)
        desktop.binding.rvApps.clickRow(0)
        assert(started(activity)!!.component!!.packageName.startsWith("com."))
    }

    /** J10: the all-apps card opens the drawer, Chinese labels first by pinyin initials, then by name; a removal shows the tab and leaves the drawer. */
    @Test
    fun drawerListsSortedAppsAndFollowsRemoval() {
        install("com.d.zhongguo", "中国"); install("com.e.yingyong", "应用")
        val activity = launcher()
        activity.homeFragment.homeDesktopFragment!!.binding.cvAllApps.performClick()
        idle()
        val drawer = activity.homeFragment.childFragmentManager.fragments.filterIsInstance<HomeAppFragment>().first()
        assertEquals(listOf("应用", "中国", "Alpha", "Mid", "zeta"), drawer.apps.map { it.name })
        shadowOf(app.packageManager).apply { clearIntentFilterForActivity(ComponentName("com.c.mid", "com.c.mid.Main")); removePackage("com.c.mid") }
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.c.mid")))
        controller.pause().resume()
        idle()
        assertEquals(View.VISIBLE, activity.binding.tabOne.visibility)
        assertEquals("com.c.mid was uninstalled. Scan for its leftover junk?", activity.binding.text1.text.toString())
        assertEquals(listOf("应用", "中国", "Alpha", "zeta"), drawer.apps.map { it.name })
        assertEquals(4, (drawer.binding.appRecycler.adapter as AppListAdapter).itemCount)
        install("com.f.beta", "Beta")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.f.beta")))
        controller.pause().resume()
        idle()
        assertEquals(listOf("应用", "中国", "Alpha", "Beta", "zeta"), drawer.apps.map { it.name })
    }

    /** J10: deleting an app from the drawer asks first; only a yes starts the system uninstall. */
    @Test
    fun deletingAnAppAsksFirst() {
        val activity = launcher()
        activity.homeFragment.homeDesktopFragment!!.binding.cvAllApps.performClick()
        idle()
        val rows = activity.homeFragment.childFragmentManager.fragments.filterIsInstance<HomeAppFragment>().first().binding.appRecycler
        rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
        while (started(activity) != null) Unit // the permission requests of the start
        rows.getChildAt(0).performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.app_uninstall).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertNull(started(activity))
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_DELETE, started(activity)!!.action)
    }

    /** J11: each quick-settings tile does its action: a system screen, an own screen, the torch, or the no-mail dialog. */
    @Test
    fun eachSettingTileDoesItsAction() {
        val cameras = app.getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val activity = launcher()
        activity.binding.pager.setCurrentItem(2, false)
        idle()
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().first()
        val actions = mapOf(1 to MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, 3 to Settings.ACTION_WIRELESS_SETTINGS,
            4 to Settings.ACTION_BLUETOOTH_SETTINGS, 5 to Settings.ACTION_AIRPLANE_MODE_SETTINGS, 6 to Intent.ACTION_MAIN,
            7 to Settings.ACTION_DISPLAY_SETTINGS, 9 to Intent.ACTION_VIEW, 10 to Settings.ACTION_SETTINGS)
        for ((tile, action) in actions) {
            settings.binding.list.clickRow(tile)
            assertEquals(action, started(activity)!!.action)
        }
        val screens = listOf(8 to DeviceInfoActivity::class.java, 11 to AboutUsActivity::class.java,
            12 to HelpCenterActivity::class.java, 13 to UninstallCenterActivity::class.java)
        for ((tile, screen) in screens) {
            settings.binding.list.clickRow(tile)
            assertEquals(screen.name, started(activity)!!.component!!.className)
        }
        settings.binding.list.clickRow(2)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        settings.binding.list.clickRow(0) // no mail app installed
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.no_email_search))
    }

    /** J11: for a promoted user, remote Hide_Setting 1 (Launcher_Tips unset, so 0) hides tiles 10 to 13 (settings, about, help, uninstall), and only those. */
    @Test
    fun remoteConfigHidesTilesForPromotedUsers() {
        promoteUser()
        // Only Hide_Setting is given; every other remote value is read as the app reads it.
        Mockito.mockStatic(FBVal::class.java, Mockito.CALLS_REAL_METHODS).use { remote ->
            remote.`when`<Long> { FBVal.getLong("Hide_Setting", -1) }.thenReturn(1L)
            val activity = launcher()
            activity.binding.pager.setCurrentItem(2, false)
            idle()
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().first()
            assertEquals((0..9).toList(), settings.items.map { it.id })
        }
    }

    /** J12: as default home with no remote pacing value, the click-icon gate shows no ad, counts nothing and closes once. */
    @Test
    fun clickIconGateClosesWithoutCounting() {
        val activity = launcher()
        var closes = 0
        showClickIconAd(activity) { closes++ }
        assertEquals(1, closes)
        assertEquals(0L, SPUtils.getInstance().getLong("Click_ICON_AD_NUM", 0))
    }

    /** J12: with a remote pacing value of 2, each launcher ad gate asks for an ad every second time, and never while another app is the default home. */
    @Test
    fun adGatesAskForAnAdEveryNthTimeOnlyAsDefaultHome() {
        val activity = launcher()
        val gates = mapOf<String, () -> Unit>(
            "Click_ICON" to { showClickIconAd(activity) {} },
            "Back_Main" to { LauncherActionRunnable(activity, 0).run() },
            "Left_Swap" to {
                LauncherPageChangeListener(activity).apply { onPageScrollStateChanged(ViewPager2.SCROLL_STATE_DRAGGING); onPageSelected(0) }
            },
        )
        val attempts = { gate: String -> ShadowLog.getLogsForTag("AdShowUtils").count { it.msg == "attempt $gate" } }
        // The remote value is read through FBVal, whose key encryption needs hidden strings; the value is given here.
        Mockito.mockStatic(FBVal::class.java).use { remote ->
            remote.`when`<Long> { FBVal.getLong(anyString(), anyLong()) }.thenReturn(2L)
            gates.values.forEach { gate -> repeat(5) { gate() } }
            gates.keys.forEach { assertEquals(it, 2, attempts(it)) }
            val other = ComponentName("com.other.home", "com.other.home.Home")
            shadowOf(app.packageManager).addActivityIfNotPresent(other)
            shadowOf(app.packageManager).addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT)
            })
            gates.values.forEach { gate -> repeat(5) { gate() } }
            gates.keys.forEach { assertEquals(it, 2, attempts(it)) }
        }
    }
}
