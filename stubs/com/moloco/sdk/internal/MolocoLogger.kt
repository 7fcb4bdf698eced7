// Stands in for the Moloco SDK internal MolocoLogger (the Moloco SDK is not served).
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    fun info(tag: String, msg: String) { Log.i(tag, msg) }

    @JvmStatic
    fun warn(tag: String, msg: String, e: Throwable? = null) { Log.w(tag, msg, e) }

    @JvmStatic
    fun error(tag: String, msg: String, e: Throwable? = null) { Log.e(tag, msg, e) }

    @JvmStatic
    fun debugBuildLog(tag: String, msg: String) { Log.d(tag, msg) }
}
