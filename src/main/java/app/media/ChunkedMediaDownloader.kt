/*
 * Holds up to four untyped captured values and acts on them according to kind: kind 7 reacts to a
 * star rating in invoke, kind 0 runs a settings tile in onClose, and kind 8 only prepares lists
 * and a Random at construction. The fields have no type of their own, so each kind casts them back
 * when used, and a value of the wrong type or in the wrong slot throws ClassCastException there. A
 * kind that a method does not match does nothing in that method.
 */
package app.media

import adshow.CloseListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils2
import com.blankj.utilcode.util.LogUtils
import com.privelor.launcherhsdprosdio.entity.SettingItem
import com.privelor.launcherhsdprosdio.page.deviceinfo.DeviceInfoActivity
import com.privelor.lib_manual.AboutUsActivity
import com.privelor.lib_manual.HelpCenterActivity
import com.privelor.lib_manual.UninstallCenterActivity
import config.AppConfig

import com.privelor.launcherhsdprosdio.R

import java.util.Random

/**
 * Merged holder; kind 8: the weighted-pick state of AdNetworkRouter (names, weights, remaining counts, random);
 * kind 7: DialogHelper's rating-star callback (next button, activity, content text, GIF view);
 * kind 0: a quick-settings tile run once the click-icon ad is over (SettingItem, FragmentActivity,
 * SettingFragment, tapped view).
 */
class ChunkedMediaDownloader(@JvmField val kind: Int) : (Int) -> Unit, CloseListener {
    /** A case built with the values it captured, kept in primary..quaternary in call order. */
    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) : this(kind) {
        // The primary constructor and init run before this body, so for kind 8 these assignments
        // replace the lists created there, even with null.
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /** Kind 1: the media downloader of AdRenderUtils.createRenderer (primary items, source items, kind items). */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?) : this(1, primary, secondary, tertiary, null)

    /**
     * Holds the SettingItem for kind 0, the next button for kind 7, and the name list for kind 8.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the activity for kinds 0 and 7, and the weight list for kind 8.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the SettingFragment for kind 0, the content TextView for kind 7, and the
     * remaining-count list for kind 8.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the tapped view for kind 0 and the GIF view for kind 7, neither of them read here, and
     * the Random for kind 8.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Only kind 8 starts with empty lists and a Random; other kinds keep nulls until the
     * five-argument constructor fills them.
     */
    init {
        if (kind == 8) {
            primary = ArrayList<String>()
            secondary = ArrayList<Double>()
            tertiary = ArrayList<Int>()
            quaternary = Random()
        }
    }

    /** Kind 7: a star count was chosen; the next button is enabled and the text follows the rating. */
    override fun invoke(num: Int) {
        when (kind) {
            7 -> {
                val btnNext = primary as TextView
                val activity = secondary as Activity
                val tvContent = tertiary as TextView
                // Zero stars leave the next button disabled; any positive count enables it.
                btnNext.isEnabled = num > 0
                // Counts below 4, zero included, get the low text and 4 or more the high text; for
                // example, 3 stars picks rate_content_low.
                tvContent.text = activity.getString(if (num < 4) R.string.rate_content_low else R.string.rate_content_high)
            }
        }
    }

    override fun onClose() {
        when (kind) {
            0 -> {
                val item = primary as SettingItem
                val activity = secondary as FragmentActivity
                val fragment = tertiary as SettingFragment
                // Tile ids 0 to 13 each map to one action; any other id does nothing.
                when (item.id) {
                    0 -> {
                        val email = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                        // The check for a handling app comes first, so a device without a mail app
                        // gets the dialog rather than a logged failure.
                        if (email.resolveActivity(activity.packageManager) != null) {
                            startTile(activity, email)
                        } else {
                            // No mail app: offer a Play search for one.
                            val content = LayoutInflater.from(activity).inflate(R.layout.dialog_no_email, null)
                            val dialog = AlertDialog.Builder(activity).setView(content).create()
                            // Search gets an ActionClickListener of case 0 with the fragment and
                            // Cancel a DialogClickListener of case 0; both hold the dialog.
                            content.findViewById<View>(R.id.no_email_search).setOnClickListener(ActionClickListener(dialog, fragment, 0))
                            content.findViewById<View>(R.id.no_email_cancel).setOnClickListener(DialogClickListener(dialog, 0))
                            dialog.show()
                        }
                    }
                    1 -> startTile(activity, Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA))
                    // If the fragment has no flashlight helper, the tap does nothing.
                    2 -> fragment.flashlight?.let {
                        try {
                            // torchOn is stored only after setTorchMode returns, so a failed call
                            // leaves the saved state unchanged.
                            val on = !it.torchOn
                            it.cameraManager.setTorchMode(it.cameraId, on)
                            it.torchOn = on
                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }
                    }
                    3 -> startTile(activity, Intent(Settings.ACTION_WIRELESS_SETTINGS))
                    4 -> startTile(activity, Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    5 -> startTile(activity, Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
                    6 -> startTile(activity, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING))
                    7 -> startTile(activity, Intent(Settings.ACTION_DISPLAY_SETTINGS))
                    // In-app screens start directly, without startTile's flags or its catch.
                    8 -> activity.startActivity(Intent(activity, DeviceInfoActivity::class.java))
                    9 -> startTile(activity, Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI))
                    10 -> startTile(activity, Intent(Settings.ACTION_SETTINGS))
                    11 -> activity.startActivity(Intent(activity, AboutUsActivity::class.java))
                    12 -> activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
                    13 -> activity.startActivity(Intent(activity, UninstallCenterActivity::class.java))
                }
            }
        }
    }

    /** Starts the system screen of a tile; a device without one only logs. */
    private fun startTile(activity: FragmentActivity, intent: Intent) {
        try {
            activity.startActivity(intent)
            // Both flags are set only after startActivity returns; a start that throws leaves them
            // as they were.
            AppConfig.stayInApp = false
            AppUtils2.cleanerStarted = true
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
