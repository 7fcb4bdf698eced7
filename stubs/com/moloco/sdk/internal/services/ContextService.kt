// Stands in for the Moloco SDK internal ContextService (app context and settings service).
package com.moloco.sdk.internal.services

import android.content.Context

class ContextService(val context: Context, val settingsService: SettingsService)
