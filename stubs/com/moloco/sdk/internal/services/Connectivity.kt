// Stands in for the Moloco SDK internal connectivity service (built from the app context).
package com.moloco.sdk.internal.services

import android.content.Context

class Connectivity(val context: Context)
