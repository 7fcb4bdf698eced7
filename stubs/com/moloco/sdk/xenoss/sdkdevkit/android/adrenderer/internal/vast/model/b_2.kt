// Stands in for the Moloco SDK internal VAST model item b_2 (the SDK is not served): only its sort key a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class b_2(@JvmField val a: Int?)
