package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import com.moloco.sdk.service_locator.EventsServiceLocator

/**
 * The shared persistent transport, as the crash and error factories read it: the one in EventsServiceLocator.
 */
internal object PersistentTransportHolder {
    val transportLazy: Lazy<Any?> get() = EventsServiceLocator.transportLazy
}
