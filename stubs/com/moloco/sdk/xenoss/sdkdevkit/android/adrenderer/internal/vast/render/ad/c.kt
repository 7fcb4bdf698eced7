// Stands in for the Moloco SDK internal VAST ad event c, carrying its value a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class c(@JvmField val a: Any?) : d_2
