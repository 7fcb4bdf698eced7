// Stands in for the Moloco SDK internal EventService (analytics service and app service).
package com.moloco.sdk.internal.services

import com.moloco.sdk.internal.services.analytics.AnalyticsService

class EventService(val analyticsService: AnalyticsService, val appService: AppService)
