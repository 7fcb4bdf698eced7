// Stands in for the Moloco SDK internal device cache (built from the app context).
package com.moloco.sdk.internal.services

import android.content.Context

class DeviceCache(val context: Context)
