/*
 * Creates a new EventService per invoke from CoreServiceLocator.networkLazy, cast to
 * AnalyticsService, and the app service; a wrongly typed lazy fails with ClassCastException.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.EventService
import com.moloco.sdk.internal.services.analytics.AnalyticsService

internal class EventServiceFactory : Function0<Any> {
    companion object {
        val instance = EventServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        EventService(
            CoreServiceLocator.networkLazy.value as AnalyticsService,
            AdServiceLocator.requireAppService()
        )
}
