/*
 * Drives the wallpaper screens on Robolectric: the feed's paging and failure view, the details
 * screen applying an image or a downloaded theme, the tabs grid leading to a preview that sets the
 * lock screen, and the time tick that posts a notification. Each test builds its activity with
 * Robolectric, acts on views or intents, then polls with waitFor until the awaited state appears.
 * Set wallpapers are read back from the shadow WallpaperManager. A system property or default time
 * zone that a test changes is restored in a finally block, so later tests see the original.
 */
package com.privelor.launcherhsdprosdio.page.wallpaper

import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.MainActivity
import com.app.pelbevan.TimeChangeReceiver
import com.app.pelbevan.TimeChangeService
import com.google.gson.Gson
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import wallpaper.list.ImageListFragment
import java.io.File
import java.util.SimpleTimeZone
import java.util.TimeZone

class WallpaperJobsTest : AppTest() {
    /**
     * Wraps the inherited boolean waitFor in an assertion labelled with the awaited step, so a
     * false result names the step that never happened.
     */
    private fun waitFor(what: String, cond: () -> Boolean) = assertTrue(what, waitFor(cond))

    /**
     * Shadow of the application's WallpaperManager, queried for the bitmap set under FLAG_SYSTEM
     * or FLAG_LOCK.
     */
    private fun wallpapers() = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))

    /** J23: the feed shows page 1 of the first category, load-more adds page 2, an item opens details. */
    @Test
    fun feedLoadsPagesAndOpensDetails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 holds 20 items, and the next line requires every one to be tagged "nature" with
        // lw_type "image".
        waitFor("page 1") { activity.data.size == 20 }
        assertTrue(activity.data.all { (it["tags"] as List<*>).contains("nature") && it["lw_type"] == "image" })
        // Load-more is started only after the first refresh has returned to RefreshState.None, so
        // the two loads do not overlap.
        waitFor("refresh done") { activity.mainBinding.refreshLayout.state == RefreshState.None }
        activity.mainBinding.refreshLayout.autoLoadMore()
        waitFor("page 2") { activity.data.size > 20 }
        val list = activity.mainBinding.wallpaperList
        // Measuring and laying out at a fixed 1080×1920 binds the list's rows, so getChildAt(0) is
        // the first item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(2131362878).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        // The details intent carries the item as a JSON string under "data", and its uuid must
        // equal that of data[0].
        assertEquals(activity.data[0]["uuid"], Gson().fromJson(details.getStringExtra("data"), Map::class.java)["uuid"])
    }

    /** J23: a page request that fails hides the list and shows the retry view. */
    @Test
    fun failedRequestShowsRetryView() {
        // Saved so that the finally block restores the base URL even when an assertion fails.
        val server = System.getProperty("app.api.baseUrl")
        // Nothing listens on port 1 of this machine: the request fails.
        System.setProperty("app.api.baseUrl", "http://127.0.0.1:1/")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // On a failed request the empty (retry) view becomes visible and the refresh layout is
            // set to GONE.
            waitFor("retry view") { activity.mainBinding.emptyView.visibility == View.VISIBLE }
            assertEquals(View.GONE, activity.mainBinding.refreshLayout.visibility)
        } finally {
            System.setProperty("app.api.baseUrl", server)
        }
    }

    /** J24: apply an image to the home screen; apply a theme: unzip and open the LibGDX picker. */
    @Test
    fun detailsAppliesImageAndTheme() {
        val image = mapOf("uuid" to "i1", "lw_type" to "image", "preview_img" to "/api/theme-images/i1.webp")
        val activity = details(image)
        activity.binding.btnApply.performClick()
        // Runs the main looper so the bottom sheet added by the apply tap is attached before it is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as DialogFragment
        // option1 is the home-screen choice, and success is a bitmap appearing under FLAG_SYSTEM.
        sheet.requireDialog().findViewById<View>(R.id.option1).performClick()
        waitFor("home wallpaper set") { wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM) != null }

        // A parallax3 item with a resource name makes apply download and unzip that theme, and the
        // last check expects its config.json under filesDir/downloadedThemes/<resource>.
        val theme = mapOf("uuid" to "t1", "lw_type" to "parallax3", "resource" to "parallax3-abstract-08")
        val themed = details(theme)
        themed.binding.btnApply.performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line still returns it.
        waitFor("picker opened") { shadowOf(themed).peekNextStartedActivity() != null }
        val picker = shadowOf(themed).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertTrue(picker.getParcelableExtra<android.content.ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
            .className.startsWith("com.welnetia.test.LibGdxLiveWallpaper"))
        assertTrue(File(themed.filesDir, "downloadedThemes/parallax3-abstract-08/config.json").isFile)
    }

    /** J24: a theme whose zip the server does not have shows the failure toast and is not applied. */
    @Test
    fun missingThemeIsNotApplied() {
        // The server has no zip for "missing". After any toast appears, nothing may have been
        // started and the screen must still be open.
        val themed = details(mapOf("uuid" to "m1", "lw_type" to "parallax3", "resource" to "missing"))
        themed.binding.btnApply.performClick()
        waitFor("failure toast") { ShadowToast.getLatestToast() != null }
        assertNull(shadowOf(themed).peekNextStartedActivity())
        assertFalse(themed.isFinishing)
    }

    /**
     * Opens DetailsActivity with the map serialized by Gson as the "data" extra, the same form the
     * feed sends.
     */
    private fun details(data: Map<String, Any>): DetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("data", Gson().toJson(data))
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /** J25: the tabs screen shows the grid; an item opens the preview, which applies to the lock screen. */
    @Test
    fun tabsGridOpensPreviewThatApplies() {
        val tabs = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        // The fragment and its adapter may not exist yet, so the null-safe chain yields false
        // until the adapter holds data.
        waitFor("grid") {
            (tabs.supportFragmentManager.fragments.firstOrNull() as ImageListFragment?)?.adapter?.data?.isNotEmpty() == true
        }
        val grid = (tabs.supportFragmentManager.fragments.first() as ImageListFragment).binding!!.recyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).performClick()
        val open = shadowOf(tabs).nextStartedActivity
        // The preview is built from the intent the grid click started, so it receives the same
        // extras.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, open).setup().get()
        waitFor("picture shown") { preview.wallpaperBitmap != null }
        preview.binding.content.performClick()
        // The content tap shows the loading dialog, and its lock-screen option applies the bitmap
        // under FLAG_LOCK.
        preview.loadingDialog!!.findViewById<View>(R.id.img_lock_screen).performClick()
        waitFor("lock wallpaper set") { wallpapers().getBitmap(WallpaperManager.FLAG_LOCK) != null }
    }

    /** J26: the feed's permission request starts the service, which keeps the receiver on TIME_TICK; the 19:00 tick posts the picture notification. */
    @Test
    fun nineteenOClockTickPostsNotification() {
        val context = RuntimeEnvironment.getApplication()
        // Both permissions are granted first, and IntArray(2) is all zeros, which equals
        // PERMISSION_GRANTED for both requested permissions.
        shadowOf(context).grantPermissions("android.permission.FOREGROUND_SERVICE", "android.permission.POST_NOTIFICATIONS")
        val feed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(feed).lastRequestedPermission
        feed.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
        // The service is created from the intent the feed started, and creating it registers the
        // TimeChangeReceiver checked on the next line.
        Robolectric.buildService(TimeChangeService::class.java, shadowOf(feed).nextStartedService).create()
        assertTrue(shadowOf(context).registeredReceivers.any { it.broadcastReceiver is TimeChangeReceiver })
        // A zone whose clock reads 19:00:05 now.
        val utcMs = System.currentTimeMillis() % 86_400_000L
        val zone = TimeZone.getDefault()
        // The offset's magnitude stays below one day (86,400,000 ms), so toInt cannot overflow.
        TimeZone.setDefault(SimpleTimeZone((19 * 3_600_000L + 5_000L - utcMs).toInt(), "test"))
        try {
            context.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // The original zone is restored before the wait, so a failed poll does not leave the
            // default time zone changed.
            TimeZone.setDefault(zone)
        }
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The picture notification is recognised by its channel id equalling the package name.
        waitFor("notification") { shadowOf(nm).allNotifications.any { it.channelId == context.packageName } }
    }
}
