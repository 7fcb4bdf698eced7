package app.media2

import adshow.CloseListener
import android.app.Activity
import android.content.Intent
import app.bridge.WallpaperFragment
import com.app.pelbevan.DetailsActivity
import com.google.gson.Gson
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener

/**
 * Merged dispatcher holding [first] and [second]:
 * 15: show listener of an in-notification ad, [first] the CloseListener told when it closes, [second] the entrance type;
 * 23: a pair holder (SCAR signals);
 * 12 and 25: the interstitial before a wallpaper's details, [first] the WallpaperFragment or the
 * feed activity, [second] the wallpaper map: on close DetailsActivity opens with it;
 * 26: the interstitial before applying, [first] the DetailsActivity, [second] the wallpaper map:
 * on close the apply flow goes on.
 */
class SdkDispatcher(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField val kind: Int) : AdShowListener {
    /** Kind [kind] with no holders yet; [flag] is not stored. */
    constructor(kind: Int, flag: Boolean) : this(null, null, kind)

    /** Moloco crash/error sender role: [first] the crash filters or the app service, [second] the inner sender or the transport. */
    constructor(first: Any?, second: Any?) : this(first, second, -1)

    /** Takes the next pending post queued in [first], or null when none is queued. */
    fun dequeue(): events.PendingPost? = (first as? java.util.Queue<*>)?.poll() as events.PendingPost?

    /** Pub-sub role (TaskRunner case 12): publishes one cached event's raw data. */
    fun publishData(projectId: String?, topic: String?, data: String?, attributes: HashMap<*, *>?, needGzipAndEncrypt: Boolean) {
        ads.util.UploadDispenser.publishToPubSub(projectId, topic, listOf(
            outbox.OutgoingMessage(0, projectId, topic, data, attributes as Map<String, *>?, if (needGzipAndEncrypt) 1 else 0, System.currentTimeMillis())))
    }

    /** Pub-sub role (thinkingdata BackgroundTask case 1): publishes one event's data, as [publishData]. */
    fun trackPbEvent(projectId: String?, topic: String?, data: String?, attributes: Map<*, *>?, needGzipAndEncrypt: Boolean) =
        publishData(projectId, topic, data, attributes?.let { HashMap(it) }, needGzipAndEncrypt)

    /** Pub-sub role (TaskRunner case 12): publishes one cached named event, its name among the attributes. */
    fun publishEvent(projectId: String?, topic: String?, eventName: String?, data: String?, attributes: HashMap<*, *>?) {
        val all = HashMap<String, Any?>()
        attributes?.forEach { (key, value) -> all[key.toString()] = value }
        all["eventName"] = eventName
        publishData(projectId, topic, data, all, false)
    }

    override fun onDisplayed(adBase: AdBase) {
    }

    override fun onClose(completed: Boolean, adBase: AdBase?) {
        when (kind) {
            15 -> (first as CloseListener).onClose()
            12 -> {
                val fragment = first as WallpaperFragment
                fragment.activity?.let {
                    val intent = Intent(it, DetailsActivity::class.java)
                    intent.putExtra("data", Gson().toJson(second))
                    fragment.startActivity(intent)
                }
            }
            25 -> {
                val activity = first as Activity
                val intent = Intent(activity, DetailsActivity::class.java)
                intent.putExtra("data", Gson().toJson(second))
                activity.startActivity(intent)
            }
            26 -> DetailsActivity.openPreview(first as DetailsActivity, second as Map<*, *>)
        }
    }
}
