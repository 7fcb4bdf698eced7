// Stands in for the Moloco SDK internal AnalyticsService (analytics keep nothing here).
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.internal.services.events.EventFilter
import com.moloco.sdk.internal.services.events.EventTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

class AnalyticsService(val persistentTransport: PersistentTransport, val eventTracker: EventTracker, val eventFilter: EventFilter)
