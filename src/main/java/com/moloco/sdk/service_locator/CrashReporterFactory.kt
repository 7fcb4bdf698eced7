/*
 * Builds a new CrashReporter per invoke: an outer SdkDispatcher takes a list holding one
 * DefaultCrashFilter and an inner SdkDispatcher made from the app service and the persistent
 * transport.
 */
package com.moloco.sdk.service_locator

import app.media2.SdkDispatcher
import com.moloco.sdk.internal.error.crash.CrashReporter
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportHolder

internal class CrashReporterFactory : Function0<Any> {
    companion object {
        val instance = CrashReporterFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke(): CrashReporter {
        val defaultCrashFilter = DefaultCrashFilter()
        val appService = AdServiceLocator.requireAppService()
        // The cast throws ClassCastException if transportLazy holds anything other than a
        // PersistentTransport.
        val transport = PersistentTransportHolder.transportLazy.value as PersistentTransport
        val sdkDispatcher = SdkDispatcher(listOf(defaultCrashFilter), SdkDispatcher(appService, transport))
        return CrashReporter(sdkDispatcher)
    }
}
