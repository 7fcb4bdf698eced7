package listener

import adshow.CloseListener
import ads3.TaskRunner
import app.dispatch.StaticCallRunnable
import com.blankj.utilcode.util.ThreadUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import android.content.Context
import androidx.collection.ArrayMap
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import java.io.File

/** This app's merged callback; 16: the answer of Atils' check request, handled on the main thread;
 * 27/28: told when the Left_Swap/Back_Main launcher ad is over (nothing more to do). */
class AdShowListener2(@JvmField val kind: Int) : Callback, CloseListener, AdShowListener {
    override fun onClose() {
    }

    /** 26: the wallpaper-detail native ad, 29: the cleaner-result native ad, shown. */
    override fun onDisplayed(adBase: AdBase) {
        val params = ArrayMap<String, String>()
        params["Entrance"] = if (kind == 26) "Wallpaper" else "Cleaner"
        MyAnalyticsHelper.logEvent("Native_Show", params)
    }

    override fun onClose(completed: Boolean, adBase: AdBase?) {
    }

    override fun onFailure(call: Call, e: IOException) {
        ThreadUtils.runOnUiThread(StaticCallRunnable(18))
    }

    override fun onResponse(call: Call, response: Response) {
        ThreadUtils.runOnUiThread(TaskRunner(response, 6))
    }

    companion object {
        /** Process-wide instance (kind 23), made before the downloaded Unity themes are read. */
        @JvmField
        var instance: AdShowListener2? = null

        /** The downloaded theme folders, one per theme, under filesDir/downloadedThemes. */
        @JvmStatic
        fun listDirectories(context: Context): ArrayList<File> {
            val dirs = ArrayList<File>()
            File(context.filesDir, "downloadedThemes").listFiles()?.forEach { if (it.isDirectory) dirs.add(it) }
            return dirs
        }
    }
}
