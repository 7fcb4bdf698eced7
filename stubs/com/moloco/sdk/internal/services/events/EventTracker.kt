// Stands in for the Moloco SDK internal EventTracker (built by EventTrackerLocator from the shared services; userIdProvider is the
// SDK's UserIdProvider).
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.internal.services.ContextService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.NetworkStateService
import com.moloco.sdk.internal.services.SettingsService
import com.moloco.sdk.internal.services.UserService
import com.moloco.sdk.internal.services.proto.ProtoService

class EventTracker(
    val deviceInfoService: DeviceInfoService,
    val contextService: ContextService,
    val settingsService: SettingsService,
    val networkStateService: NetworkStateService,
    val userIdProvider: Any,
    val userService: UserService,
    val protoService: ProtoService,
    val eventFilter: EventFilter,
)
