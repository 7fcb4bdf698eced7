/*
 * Creates a new NetworkMonitor per invoke from the context returned by AppUtils2.initAppContext
 * with a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.NetworkMonitor

internal class NetworkMonitorFactory : Function0<Any> {
    companion object {
        val instance = NetworkMonitorFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = NetworkMonitor(AppUtils2.initAppContext(app = null))
}
