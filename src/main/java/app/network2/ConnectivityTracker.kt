/*
 * Keeps process-wide connectivity state in companion fields. It registers one shared system
 * network callback while subscribers exist and unregisters it when none remain. Registering also
 * refreshes a snapshot of connected state, wifi and mobile network type. notifyIfNetworkChanged
 * compares a fresh reading with that snapshot and logs when it differs. A lazily started handler
 * thread runs posted work.
 */
package app.network2

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import android.telephony.TelephonyManager
import android.util.Log
import app.dimension.ViewManagerClasses
import appcontext.AppContextHolder
import connectivity.ConnectivityCallback
import io.ktor.util.StringValues as Headers2
import logging.Logger2

abstract class ConnectivityTracker {

    companion object {
        var handler: Handler? = null

        /**
         * This is -1 before the first refresh, 0 with no connected network and 1 when connected.
         * notifyIfNetworkChanged only acts in state 1.
         */
        var connectionState = -1

        var callbackRegistered = false

        var wifi = false

        /**
         * refreshNetworkState leaves this unchanged while on wifi, so it can hold an older mobile
         * type.
         */
        var lastNetworkType = -1

        /**
         * updateCallbackRegistration treats null and empty the same, as no subscribers.
         */
        var subscribers: HashSet<ViewManagerClasses>? = null

        /**
         * Divides by the system display density; for example, 300 px at density 2.0 gives 150 dp.
         */
        fun pxToDp(px: Int): Float {
            return px / Resources.getSystem().displayMetrics.density
        }


        fun ensureHandler() {
            // The outer check skips the lock once the handler exists. The inner check stops two
            // racing threads from each starting a HandlerThread.
            if (handler == null) {
                synchronized(ConnectivityTracker::class.java) {
                    if (handler == null) {
                        Log.d("BroadcastExecutor", "initIfNeeded : ${Thread.currentThread().id}")
                        val thread = HandlerThread("pub_broadcast")
                        thread.start()
                        handler = Handler(thread.looper)
                    }
                }
            }
        }

        fun post(r: Runnable) {
            Log.d("BroadcastExecutor", "BroadcastExecutor : ${Thread.currentThread().id}")
            ensureHandler()
            // Posted runnables run one after another, in posting order, on the single
            // pub_broadcast thread.
            handler!!.post(r)
        }
        fun notifyIfNetworkChanged() {
            if (connectionState != 1) {
                return
            }
            val cm = AppContextHolder.context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo

            if (info == null || !info.isConnected) {
                return
            }

            val wifiConnected = info.type == ConnectivityManager.TYPE_WIFI

            val telephonyManager = AppContextHolder.context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val currentNetworkType = telephonyManager.networkType

            // With stored 3 and current 5 on mobile, control falls through and both values are
            // recorded. Wifi to wifi always returns. Mobile to mobile with the same type returns.
            // Any switch between wifi and mobile is recorded.
            if (wifiConnected == wifi) {
                if (currentNetworkType == lastNetworkType || wifi) {
                    return
                }
            }

            wifi = wifiConnected
            lastNetworkType = currentNetworkType
            Logger2.log("Unity Ads connectivity change: network change")
        }
        /**
         * Hands each name with its full list of values to body, in the order entries() yields
         * them.
         */
        fun Headers2.forEachEntry(body: (key: String, value: List<String>) -> Unit) {
            for ((key, value) in entries()) {
                body(key, value)
            }
        }

        fun refreshNetworkState() {
            // If the service is unavailable, nothing changes. Otherwise connectionState becomes 0
            // or 1.
            val cm = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return
            val info = cm.activeNetworkInfo
            if (info == null || !info.isConnected) {
                connectionState = 0
                return
            }
            connectionState = 1
            wifi = info.type == ConnectivityManager.TYPE_WIFI
            if (!wifi) {
                lastNetworkType = (AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager).networkType
            }
        }

        fun updateCallbackRegistration() {
            val shouldRegister = subscribers != null && subscribers!!.isNotEmpty()
            if (shouldRegister) {
                if (!callbackRegistered) {
                    // The flag is set before the refresh and registration, so repeat calls while
                    // subscribers exist do nothing.
                    callbackRegistered = true
                    refreshNetworkState()
                    // The shared callback is created and registered only when none exists. The
                    // request is built without added filters.
                    if (ConnectivityCallback.instance == null) {
                        ConnectivityCallback.instance = ConnectivityCallback()
                        val cm = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val request = NetworkRequest.Builder().build()
                        cm.registerNetworkCallback(request, ConnectivityCallback.instance)
                    }
                }
            } else {
                if (callbackRegistered) {
                    callbackRegistered = false
                    // Clearing the shared instance makes the next registration create and register
                    // a new callback.
                    if (ConnectivityCallback.instance != null) {
                        val cm = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        cm.unregisterNetworkCallback(ConnectivityCallback.instance)
                        ConnectivityCallback.instance = null
                    }
                }
            }
        }
    }


    abstract fun accepts(subscriber: ViewManagerClasses): Boolean


    abstract val isReady: Boolean
}
