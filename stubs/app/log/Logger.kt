// Stands in for the file helpers' SDK logger as the app's copy names it (app.log.Logger).
package app.log

import android.util.Log

object Logger {
    @JvmStatic
    fun error(message: String, e: Throwable?) {
        Log.e("Logger", message, e)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i("Logger", message)
    }
}
