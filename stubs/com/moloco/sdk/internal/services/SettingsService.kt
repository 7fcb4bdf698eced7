// Stands in for the Moloco SDK internal settings (file) service; getDeviceInfo gives the device info the HTTP client config takes.
package com.moloco.sdk.internal.services

import android.content.Context

class SettingsService(val context: Context) {
    fun getDeviceInfo(): Any? = null
}
