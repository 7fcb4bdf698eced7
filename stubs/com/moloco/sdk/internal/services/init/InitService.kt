// Stands in for the Moloco SDK internal InitService (userTracker is the SDK's UserIdProvider).
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.SettingsService
import io.ktor.client.HttpClient

class InitService(val fileService: SettingsService, val networkService: DeviceInfoService, val userTracker: Any, val httpClient: HttpClient)
