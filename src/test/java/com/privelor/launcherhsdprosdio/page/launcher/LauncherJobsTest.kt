package com.privelor.launcherhsdprosdio.page.launcher

import adapter.AppListAdapter
import ads.util.showClickIconAd
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.SettingFragment
import com.blankj.utilcode.util.SPUtils
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.page.deviceinfo.DeviceInfoActivity
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.lib_manual.AboutUsActivity
import com.privelor.lib_manual.HelpCenterActivity
import com.privelor.lib_manual.UninstallCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    /** J07: the launcher opens on the home page, which hosts the desktop. */
    @Test
    fun launcherOpensOnHomePage() {
        val activity = launcher()
        assertEquals(1, activity.binding.pager.currentItem)
        assertEquals(3, activity.binding.pager.adapter!!.itemCount)
        assertNotNull(activity.homeFragment.homeDesktopFragment)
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
        assertEquals(listOf("应用", "中国", "Alpha", "zeta"), drawer.apps.map { it.name })
        assertEquals(4, (drawer.binding.appRecycler.adapter as AppListAdapter).itemCount)
    }

    /** J11: the Device info / About / Help / Uninstall tiles open their screens. */
    @Test
    fun settingTilesOpenTheirScreens() {
        val activity = launcher()
        activity.binding.pager.setCurrentItem(2, false)
        idle()
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().first()
        val screens = listOf(8 to DeviceInfoActivity::class.java, 11 to AboutUsActivity::class.java,
            12 to HelpCenterActivity::class.java, 13 to UninstallCenterActivity::class.java)
        for ((tile, screen) in screens) {
            settings.binding.list.clickRow(tile)
            assertEquals(screen.name, started(activity)!!.component!!.className)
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
}
