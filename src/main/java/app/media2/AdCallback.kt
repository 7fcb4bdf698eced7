package app.media2

import adshow.CloseListener
import android.content.Intent
import androidx.collection.ArrayMap
import app.util2.AppUtils2
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.information.InformationActivity
import home.HomeDesktopFragment
import com.blankj.utilcode.util.SPStaticUtils
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessActivity
import com.privelor.launcherhsdprosdio.page.start.LanguageActivity
import com.privelor.launcherhsdprosdio.page.start.LoadingActivity

/**
 * The app's ad-close lambdas. kind 2: LoadingActivity's interstitial is over. Until the onboarding
 * was finished once (StartClickListener writes NOT_THE_FIRST_START_UP) the language picker follows,
 * then the intro; afterwards the launcher, which gets the notification's TYPE as DIALOG_TYPE.
 * kind 5: the Left_Swap ad of the launcher pager, [delegate] the CloseListener told when it closes;
 * kind 7: the news card of the HomeDesktopFragment [delegate]; kind 9: the cleaner from the LauncherActivity [delegate];
 * kind 11: the process scan from the ProcessActivity [delegate].
 */
class AdCallback(@JvmField val delegate: Any, private val kind: Int) : AdShowListener, CloseListener {
    companion object {
        /** True when the last cleanup left the otpubsub table empty (TaskRunner cases 10 and 19). */
        @JvmField
        @Volatile
        var dbChanged: Boolean = false

        private var instance: AdCallback? = null

        /** The OT pub-sub message manager: [delegate] is the helper of otpubsub.db; its cleanup is queued once, as OtMessageStore's. */
        @JvmStatic
        @Synchronized
        fun getInstance(): AdCallback = instance ?: AdCallback(
            storage.EventDatabaseHelper(app.util3.DeviceUtils.getSafeContext(), "otpubsub.db", null, 1, 2), -1
        ).also {
            instance = it
            MediaUtils.postToDbHandler(app.task.TaskRunner(it, 10))
        }

        /** The OT pub-sub track message of thinkingdata BackgroundTask case 2 for the message manager [manager]: analytics keep nothing beyond a log line. */
        @JvmStatic
        fun addTrackMessage(projectId: String?, topic: String?, eventName: String?, attributes: Map<*, *>?, manager: AdCallback?, needGzipAndEncrypt: Boolean) {
            android.util.Log.d("MessageManager", "addTrackMessage $topic $eventName")
        }
    }

    override fun onDisplayed(adBase: AdBase) {
        when (kind) {
            5 -> {
                val map = ArrayMap<String, Any>().apply { put("type", "Left_Swap"); put("Entrance", "Left_Swap") }
                if (adBase.adFormat === AdFormat.INTERSTITIAL) MyAnalyticsHelper.logEvent("IV_Show", map)
                else if (adBase.adFormat === AdFormat.REWARDED) MyAnalyticsHelper.logEvent("RV_Show", map)
                MyAnalyticsHelper.logEvent("Launcher_AD_Show_Success", ArrayMap<String, Any>().apply { put("Entrance", "Left_Swap"); put("AD_Type", "") })
            }
        }
    }

    override fun onClose() {
        when (kind) {
            7 -> {
                val fragment = delegate as HomeDesktopFragment
                val context = fragment.context ?: return
                context.startActivity(Intent(context, InformationActivity::class.java))
                AppUtils2.cleanerStarted = true
            }
            9 -> AppUtils2.openCleaner(delegate as LauncherActivity)
        }
    }

    override fun onClose(completed: Boolean, adBase: AdBase?) {
        when (kind) {
            5 -> (delegate as CloseListener).onClose()
            2 -> {
                val activity = delegate as LoadingActivity
                if (!SPStaticUtils.getBoolean("NOT_THE_FIRST_START_UP", false)) {
                    activity.startActivity(Intent(activity, LanguageActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LauncherActivity::class.java).apply {
                        putExtra("DIALOG_TYPE", activity.intent.getStringExtra("TYPE"))
                    })
                }
                activity.finish()
            }
            11 -> {
                val activity = delegate as ProcessActivity
                activity.startActivity(Intent(activity, ScanProcessActivity::class.java))
            }
        }
    }
}
