// Stands in for the Moloco SDK persistent transport queue over a worker.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

class PersistentTransportQueue(val worker: TransportWorker) : PersistentTransport
