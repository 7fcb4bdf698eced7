// Stands in for Unity Ads' DeviceLog (this copy names it Logger2): a log line.
package logging

import android.util.Log

object Logger2 {
    @JvmStatic
    fun log(message: String) {
        Log.d("UnityAds", message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("UnityAds", message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e("UnityAds", message)
    }

    @JvmStatic
    fun exception(message: String, e: Exception?) {
        Log.e("UnityAds", message, e)
    }
}
