// Stands in for the Moloco SDK persistent transport worker (built from the app context).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import android.content.Context

class PersistentTransportWorkerImpl(val context: Context) : TransportWorker
