// Stands in for the Moloco SDK internal retry request modifier d_2 (target, kind).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class d_2(@JvmField val target: Any?, @JvmField val kind: Int)
