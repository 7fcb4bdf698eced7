/*
 * Creates an HTTP client per invoke through HttpClients.create, configured with app info from the
 * network service and device info from the file service.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.http.HttpClientConfig
import httpclient.HttpClients

internal class HttpClientFactory : Function0<Any> {
    companion object {
        val instance = HttpClientFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke(): Any {
        val appInfo = ServiceLocator.requireNetworkService().getAppInfo()
        val deviceInfo = ServiceLocator.requireFileService().getDeviceInfo()
        return HttpClients.create(HttpClientConfig(appInfo, deviceInfo, 2))
    }
}
