// Stands in for the Moloco SDK internal LifecycleService (process lifecycle and event service); CoreServiceLocator reads it as the
// StatsService.
package com.moloco.sdk.internal.services

import androidx.lifecycle.Lifecycle

class LifecycleService(val lifecycle: Lifecycle, val eventService: EventService) : StatsService
