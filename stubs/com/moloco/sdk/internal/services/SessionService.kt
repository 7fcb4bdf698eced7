// Stands in for the Moloco SDK internal session service; ServiceLocator reads it as its DeviceInfoService.
package com.moloco.sdk.internal.services

import android.content.Context

class SessionService(val context: Context) : DeviceInfoService()
