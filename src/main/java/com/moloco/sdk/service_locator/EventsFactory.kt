/*
 * Creates a new EventFilter per invoke; apply sets defaultEvent to EventsDefaults.emptyEvent
 * before the filter is returned to the caller.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.events.EventFilter
import com.moloco.sdk.internal.services.events.EventsDefaults

internal class EventsFactory : Function0<Any> {
    companion object {
        val instance = EventsFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        EventFilter().apply {
            defaultEvent = EventsDefaults.emptyEvent
        }
}
