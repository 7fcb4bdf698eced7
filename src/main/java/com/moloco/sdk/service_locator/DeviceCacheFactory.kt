/*
 * Creates a new DeviceCache per invoke from the context returned by AppUtils2.initAppContext with
 * a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.DeviceCache

internal class DeviceCacheFactory : Function0<Any> {
    companion object {
        val instance = DeviceCacheFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = DeviceCache(AppUtils2.initAppContext(app = null))
}
