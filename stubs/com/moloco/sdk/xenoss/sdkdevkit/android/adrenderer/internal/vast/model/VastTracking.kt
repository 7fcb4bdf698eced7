// Stands in for the Moloco SDK internal VAST model tracking entry (value: the tracking URL).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class VastTracking(@JvmField val value: String)
