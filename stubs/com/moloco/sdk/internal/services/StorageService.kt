// Stands in for the Moloco SDK internal storage service (built from the app context).
package com.moloco.sdk.internal.services

import android.content.Context

class StorageService(val context: Context)
