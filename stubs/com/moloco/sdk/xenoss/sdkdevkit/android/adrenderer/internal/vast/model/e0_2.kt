// Stands in for the Moloco SDK internal VAST model e0_2 whose macros tracking URLs are filled from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

open class e0_2
