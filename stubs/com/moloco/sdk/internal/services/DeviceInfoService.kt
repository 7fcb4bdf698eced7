// Stands in for the Moloco SDK internal DeviceInfoService (ServiceLocator.getNetService); getAppInfo gives the app info the HTTP
// client config takes.
package com.moloco.sdk.internal.services

open class DeviceInfoService {
    fun getAppInfo(): Any? = null
}
