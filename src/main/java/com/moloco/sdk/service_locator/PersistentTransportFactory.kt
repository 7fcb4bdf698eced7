/*
 * Creates a new PersistentTransportQueue per invoke around the TransportWorker held in
 * EventsServiceLocator.sessionLazy; if that lazy holds another type the cast throws
 * ClassCastException.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportQueue
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportWorker

internal class PersistentTransportFactory : Function0<Any> {
    companion object {
        val instance = PersistentTransportFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke(): PersistentTransportQueue {
        val sessionService = (EventsServiceLocator.sessionLazy.value as TransportWorker)
        return PersistentTransportQueue(sessionService)
    }
}
