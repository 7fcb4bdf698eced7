/*
 * Builds the info screens with Robolectric and checks what they show and where their rows lead.
 * The battery screen is fed a sticky broadcast, and the protocol screens are read through the
 * WebView shadow's last loaded URL. The about-us and uninstall-center rows are clicked and the
 * next started intent examined.
 */
package com.privelor.launcherhsdprosdio.page

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.deviceinfo.DeviceInfoActivity
import com.privelor.launcherhsdprosdio.page.protocol.ProtocolActivity
import com.privelor.lib_manual.AboutUsActivity
import com.privelor.lib_manual.HelpDetailsActivity
import com.privelor.lib_manual.UninstallCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class InfoScreensTest : AppTest() {

    /** J21: the battery's sticky broadcast reaches the device-info screen's texts. */
    @Test
    fun deviceInfoShowsBatteryState() {
        // Sent before the screen exists: a sticky broadcast stays held, so registering for
        // ACTION_BATTERY_CHANGED during setup gets it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 287)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
        )
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        assertEquals("Overheat", activity.binding.batteryHealth.text.toString())
        val voltageTemp = activity.binding.voltageTemp.text.toString()
        // EXTRA_TEMPERATURE is in tenths of a degree, so 287 is 28.7 and the text must hold the
        // whole degrees, 28°C; voltage is in millivolts.
        assertTrue(voltageTemp, voltageTemp.contains("4123 mV") && voltageTemp.contains("28°C"))
    }

    /** J22: privacy and terms load their pages; a missing TYPE closes the screen. */
    @Test
    fun protocolLoadsThePageItsTypeNames() {
        val context = RuntimeEnvironment.getApplication()
        // TYPE 1 must load the terms-of-use page.
        val terms = Robolectric.buildActivity(
            ProtocolActivity::class.java, Intent(context, ProtocolActivity::class.java).putExtra("TYPE", 1)
        ).setup().get()
        assertEquals("https://app.example/termsofuse.html", shadowOf(terms.binding.web).lastLoadedUrl)

        // Built without any TYPE extra, the screen must already be finishing once setup returns.
        val none = Robolectric.buildActivity(ProtocolActivity::class.java).setup().get()
        assertTrue(none.isFinishing)
    }

    /** J22: each about-us row opens the page its label names; the version name shows. */
    @Test
    fun aboutUsRowsOpenThePagesTheyName() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Maps each row's label to the page resource it should open, so the check follows the text
        // the row shows rather than its id.
        val pages = mapOf(activity.getString(R.string.manual_privacy_policy_label) to R.string.outer_privacy_policy,
            activity.getString(R.string.manual_user_agreement_label) to R.string.outer_user_agreement)
        for (row in listOf(R.id.linUserAgreement, R.id.linPrivacyPolicy)) {
            val view = activity.findViewById<ViewGroup>(row).apply { performClick() }
            val intent = shadowOf(activity).nextStartedActivity
            // The intent goes to the library's ProtocolActivity, a different class from the app's
            // screen of the same name; it is built so its WebView's URL can be read.
            val page = Robolectric.buildActivity(com.privelor.lib_manual.ProtocolActivity::class.java, intent).setup().get()
            assertEquals(activity.getString(pages.getValue((view.getChildAt(0) as TextView).text.toString())),
                shadowOf(page.findViewById<WebView>(R.id.webViewProtocol)).lastLoadedUrl)
        }
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.txtVersion).text.toString())
    }

    /** J22: each uninstall-center row opens the help page of its topic. */
    @Test
    fun uninstallCenterRowsOpenTheirHelpPages() {
        val activity = Robolectric.buildActivity(UninstallCenterActivity::class.java).setup().get()
        // Each row id is paired with the TYPE extra its help page must receive; the -1 default of
        // getIntExtra makes a missing extra fail.
        val rows = listOf(R.id.linAppProtection to 3, R.id.linUninstallPassword to 2,
            R.id.linVideoManagement to 4, R.id.linUninstallProtection to 100, R.id.linVideoList to 101)
        for ((row, type) in rows) {
            activity.findViewById<View>(row).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(HelpDetailsActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getIntExtra("TYPE", -1))
        }
        // The video-list row's shared title view must show the uninstall_app string.
        assertEquals(
            activity.getString(R.string.uninstall_app),
            activity.findViewById<View>(R.id.linVideoList).findViewById<TextView>(R.id.txtTitle).text.toString()
        )
    }
}
