// Stands in for the Moloco SDK persistent transport worker type.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface TransportWorker
