// Stands in for the Moloco SDK internal network monitor (built from the app context).
package com.moloco.sdk.internal.services

import android.content.Context

class NetworkMonitor(val context: Context)
