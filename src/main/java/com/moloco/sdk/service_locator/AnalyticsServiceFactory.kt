/*
 * Builds a new AnalyticsService on each invoke, taking its transport, event tracker and event
 * filter from the service locators; the filter cast throws ClassCastException if filterLazy holds
 * another type.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.events.EventFilter

internal class AnalyticsServiceFactory : Function0<Any> {
    companion object {
        val instance = AnalyticsServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        AnalyticsService(
            persistentTransport = EventsServiceLocator.requirePersistentTransport(),
            eventTracker = EventTrackerLocator.requireEventTracker(),
            eventFilter = (EventTrackerLocator.filterLazy.value as EventFilter)
        )
}
