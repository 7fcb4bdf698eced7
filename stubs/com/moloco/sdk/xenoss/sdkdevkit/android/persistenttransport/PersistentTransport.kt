// Stands in for the Moloco SDK persistent transport type (events kept for sending).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface PersistentTransport
