/*
 * Creates a new PersistentTransportWorkerImpl per invoke from the context returned by
 * AppUtils2.initAppContext with a null app; invoke narrows the Function0<Any> return type to the
 * concrete worker.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportWorkerImpl

internal class PersistentTransportWorkerFactory : Function0<Any> {
    companion object {
        val instance = PersistentTransportWorkerFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke(): PersistentTransportWorkerImpl {
        val context = AppUtils2.initAppContext(app = null)
        return PersistentTransportWorkerImpl(context)
    }
}
